/*
 * Builds the RxJava streams for the account server calls: app id and token apply, login, refresh,
 * registration, email check, profile read and update, status push and version check. Most public
 * methods first take an access token from AccessSession and flatMap it through a small
 * single-method mapper class into one of the package-private request methods here. They then
 * unwrap the reply with ResponseHandler.transactionMapper(), retry under
 * ResponseHandler.retryPredicate() and switch threads with RxSchedulers.ioMainTransformer(). Login
 * and registration instead encrypt the password through AuthService.encryptAll before the request
 * is built. All work is static, and the singleton instance holds no state.
 */
package com.drabevo.jcairlines.auth;

import com.drabevo.jcairlines.app.SessionHolder;
import com.drabevo.jcairlines.base.RxSchedulers;
import com.drabevo.jcairlines.dao.ResponseHandler;
import com.drabevo.jcairlines.dao.retrofit.RetrofitClient;
import com.drabevo.jcairlines.model.request.AppIdApplyRequest;
import com.drabevo.jcairlines.model.request.BaseSessionContext;
import com.drabevo.jcairlines.model.request.EmailValidRequest;
import com.drabevo.jcairlines.model.request.LoginRequest;
import com.drabevo.jcairlines.model.request.RefreshLoginRequest;
import com.drabevo.jcairlines.model.request.RegisterRequest;
import com.drabevo.jcairlines.model.request.TokenApplyRequest;
import com.drabevo.jcairlines.model.request.UserInfRequest;
import com.drabevo.jcairlines.model.request.VersionUpdateRequest;
import com.drabevo.jcairlines.model.response.AccessTokenInfo;
import com.drabevo.jcairlines.model.response.AppInfo;
import com.drabevo.jcairlines.model.response.BaseResponseX;
import com.drabevo.jcairlines.model.response.GlobalParams;
import com.drabevo.jcairlines.model.response.Register;
import com.drabevo.jcairlines.model.response.User;
import com.drabevo.jcairlines.model.response.VersionInfo;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class AuthRepository {

    private static AuthRepository instance;

    /**
     * Lazily creates the single instance with a check, a lock and a second check; every other
     * member is static, so the instance carries no data.
     */
    public static AuthRepository getInstance() {
        if (instance == null) {
            synchronized (AuthRepository.class) {
                if (instance == null) {
                    instance = new AuthRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 获取应用信息
     */
    public static Observable<AppInfo> fetchAppInfo() {
        // Sends SessionHolder.uuid with no token, no response unwrapping and no scheduler switch,
        // so the caller gets the raw AppInfo stream and must choose threads itself.
        return RetrofitClient.getInstance().getApiService()
                .appIdApply(new AppIdApplyRequest(SessionHolder.uuid));
    }

    /**
     * 请求通信Token
     */
    public static Observable<AccessTokenInfo> requestToken(TokenApplyRequest applyRequest) {
        // Passes the caller's request straight through; as with fetchAppInfo, the result is not
        // unwrapped, retried or moved off the calling thread.
        return RetrofitClient.getInstance().getApiService()
                .tokenApply(applyRequest);
    }

    /**
     * 刷新登录
     */
    public static Observable<User> refreshLogin(List<String> params) {
        // params must hold at least two entries: index 0 and index 1 fill the RefreshLoginRequest
        // in that order, and a shorter list throws IndexOutOfBoundsException while the stream is
        // being built. The reply is unwrapped but not retried or rescheduled.
        return RetrofitClient.getInstance().getApiService()
                .refreshLogin(new RefreshLoginRequest(params.get(0), params.get(1)))
                .flatMap(ResponseHandler.transactionMapper());
    }

    /**
     * 请求全局参数
     */
    public static Observable<GlobalParams> fetchGlobalParams() {
        // retry sits after both flatMaps, so each retry resubscribes from getAccessToken and
        // builds the request anew rather than replaying a single HTTP call.
        return AccessSession.getInstance().getAccessToken()
                .flatMap(SessionContextFunction.getInstance())
                .flatMap(ResponseHandler.transactionMapper())
                .retry(ResponseHandler.retryPredicate())
                .compose(RxSchedulers.ioMainTransformer());
    }

    static ObservableSource globalParamsRequest(AccessTokenInfo accessInfo) throws Exception {
        // The token only orders the call after a token is available; the request body is a fresh
        // BaseSessionContext, and accessInfo is not read.
        return RetrofitClient.getInstance().getApiService()
                .getGlobalParams(new BaseSessionContext());
    }

    /**
     * 登录
     */
    public static Observable<User> loginWithToken(String loginCode, String loginPass) {
        // The password is encrypted first, with ioMainTransformer applied to that step, and the
        // resulting list goes with loginCode to KeyedListMapper.
        return AuthService.encryptAll(loginPass)
                .compose(RxSchedulers.ioMainTransformer())
                .flatMap(KeyedListMapper.of(loginCode));
    }

    static ObservableSource loginRequest(String loginCode, List keys) throws Exception {
        // The first list element is sent with loginCode, so an empty list throws. retry here wraps
        // only the login call, so a retried attempt does not encrypt the password again.
        return RetrofitClient.getInstance().getApiService()
                .login(new LoginRequest(loginCode, (String) keys.get(0)))
                .flatMap(ResponseHandler.transactionMapper())
                .retry(ResponseHandler.retryPredicate())
                .compose(RxSchedulers.ioMainTransformer());
    }

    /**
     * 注册
     */
    public static Observable<User> registerUser(
            String loginCode,
            String loginPass,
            String mobile,
            String zone,
            String surname,
            String enName,
            String sex,
            String birthday,
            String nationality) {
        // Same shape as loginWithToken: only the password is encrypted, and the other eight fields
        // travel in MultiArgListMapper unchanged.
        return AuthService.encryptAll(loginPass)
                .compose(RxSchedulers.ioMainTransformer())
                .flatMap(MultiArgListMapper.of(loginCode, mobile, zone, surname, enName, sex, birthday, nationality));
    }

    static ObservableSource registerRequest(String loginCode, String mobile, String zone, String surname, String enName, String sex, String birthday, String nationality, List params) throws Exception {
        // params.get(0) goes second in RegisterRequest, right after loginCode; the remaining
        // fields keep their parameter order, so reordering the constructor arguments changes what
        // the server receives.
        return RetrofitClient.getInstance().getApiService()
                .register(new RegisterRequest(loginCode, (String) params.get(0), mobile, zone, surname, enName, sex, birthday, nationality))
                .flatMap(ResponseHandler.transactionMapper())
                .retry(ResponseHandler.retryPredicate())
                .compose(RxSchedulers.ioMainTransformer());
    }

    /**
     * 生成参加注册请求参数
     */
    public static Observable<Register> fetchRegister(String email) {
        // The email is bound into KeyedTokenMapper before the token arrives, and the unwrapped
        // reply is typed as Register.
        return AccessSession.getInstance().getAccessToken()
                .flatMap(KeyedTokenMapper.of(email))
                .flatMap(ResponseHandler.transactionMapper())
                .retry(ResponseHandler.retryPredicate())
                .compose(RxSchedulers.ioMainTransformer());
    }

    /**
     * 邮箱验证
     */
    static ObservableSource emailValidRequest(String email, AccessTokenInfo accessInfo) throws Exception {
        // Only the email goes into the request; accessInfo serves just to run the call after the
        // token is available.
        return RetrofitClient.getInstance().getApiService()
                .emailValid(new EmailValidRequest(email));
    }

    /**
     * 获取用户信息
     */
    public static Observable<User> fetchUser() {
        // Follows the fetchGlobalParams chain with TokenFetchMapper as the middle step and ends in
        // a User after the same retry and scheduler steps.
        return AccessSession.getInstance().getAccessToken()
                .flatMap(TokenFetchMapper.getInstance())
                .flatMap(ResponseHandler.transactionMapper())
                .retry(ResponseHandler.retryPredicate())
                .compose(RxSchedulers.ioMainTransformer());
    }

    /**
     * This and myInfoRequest both send an empty BaseSessionContext and differ only in the endpoint
     * they call.
     */
    static ObservableSource logoutRequest(AccessTokenInfo accessInfo) throws Exception {
        return RetrofitClient.getInstance().getApiService()
                .logout(new BaseSessionContext());
    }

    static ObservableSource myInfoRequest(AccessTokenInfo accessInfo) throws Exception {
        return RetrofitClient.getInstance().getApiService()
                .getMyInfo(new BaseSessionContext());
    }

    /**
     * app状态推送
     */
    public static Observable<BaseResponseX> fetchAppStatus() {
        // Same token-first chain as fetchGlobalParams; the status reply keeps the plain
        // BaseResponseX type.
        return AccessSession.getInstance().getAccessToken()
                .flatMap(TokenDispatchMapper.getInstance())
                .flatMap(ResponseHandler.transactionMapper())
                .retry(ResponseHandler.retryPredicate())
                .compose(RxSchedulers.ioMainTransformer());
    }

    /**
     * 提交用户信息
     */
    public static Observable<BaseResponseX> submitUserInfo(
            String mobile,
            String zone,
            String surname,
            String enName,
            String sex,
            String birthday,
            String nationality) {
        // All seven profile fields are captured in SevenArgTokenMapper before the token arrives,
        // so each retry resends the same values.
        return AccessSession.getInstance().getAccessToken()
                .flatMap(SevenArgTokenMapper.of(mobile, zone, surname, enName, sex, birthday, nationality))
                .flatMap(ResponseHandler.transactionMapper())
                .retry(ResponseHandler.retryPredicate())
                .compose(RxSchedulers.ioMainTransformer());
    }

    static ObservableSource userInfRequest(String mobile, String zone, String surname, String enName, String sex, String birthday, String nationality, AccessTokenInfo accessInfo) throws Exception {
        // Field order must match the UserInfRequest constructor: mobile, zone, surname, enName,
        // sex, birthday, nationality.
        return RetrofitClient.getInstance().getApiService()
                .modifyMyInfo(new UserInfRequest(mobile, zone, surname, enName, sex, birthday, nationality));
    }

    /**
     * 检测版本
     */
    public static Observable<VersionInfo> checkVersion(int versionCode) {
        // versionCode is captured in IndexedTokenMapper; for example, checkVersion(2) sends 2 in a
        // VersionUpdateRequest once a token is obtained.
        return AccessSession.getInstance().getAccessToken()
                .flatMap(IndexedTokenMapper.of(versionCode))
                .flatMap(ResponseHandler.transactionMapper())
                .retry(ResponseHandler.retryPredicate())
                .compose(RxSchedulers.ioMainTransformer());
    }

    static ObservableSource versionUpdateRequest(int versionCode, AccessTokenInfo accessInfo) throws Exception {
        return RetrofitClient.getInstance().getApiService()
                .appUpdate(new VersionUpdateRequest(versionCode));
    }
}
