/*
 * Declares the Retrofit HTTP endpoints the app calls. Each annotated method sends its request
 * object as the serialized body to a path relative to the Retrofit base URL. It returns an RxJava
 * Observable that performs the call when subscribed and emits the parsed response. The exception
 * is fetchUrl, which issues a GET to an absolute URL and returns the raw ResponseBody. Failures
 * arrive as Observable errors, which ResponseHandler can turn into ErrorThrowable codes.
 */
package com.drabevo.jcairlines.dao;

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

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {
    @POST("app/appIdApply")
    Observable<AppInfo> appIdApply(@Body AppIdApplyRequest body);

    /**
     * Sends only the bare BaseSessionContext as body, as getMyInfo and logout do.
     */
    @POST("app/getGlobalParams")
    Observable<GlobalParams> getGlobalParams(@Body BaseSessionContext body);


    @POST("app//jcEmailValid")
    Observable<Register> emailValid( @Body EmailValidRequest body);

    @POST("app/jcLogin")
    Observable<User> login(@Body LoginRequest body);

    /**
     * Sits under the user/ path like getMyInfo and logout, while login, registration and token
     * calls sit under app/.
     */
    @POST("user/refreshLogin")
    Observable<User> refreshLogin(@Body RefreshLoginRequest body);

    /**
     * 提交注册信息
     */
    @POST("app/jcRegistered")
    Observable<User> register(@Body RegisterRequest body);

    /**
     * 请求令牌
     */
    @POST("app/tokenApply")
    Observable<AccessTokenInfo> tokenApply(@Body TokenApplyRequest body);

    /**
     * Returns only the base response, so the caller learns success or failure but gets no updated
     * User back.
     */
    @POST("app/jcModifyMyInfo")
    Observable<BaseResponseX> modifyMyInfo(@Body UserInfRequest body);

    /**
     * app版本更新
     */
    @POST("app/appUpdate")
    Observable<VersionInfo> appUpdate(@Body VersionUpdateRequest body);


    /**
     * 获取远程文件
     */
    @GET
    Observable<ResponseBody> fetchUrl(@Url String url);

    @POST("user/jcMyInfo")
    Observable<User> getMyInfo(@Body BaseSessionContext body);

    /**
     * /user/logout
     */
    @POST("user/logout")
    Observable<BaseResponseX> logout(@Body BaseSessionContext body);
}
