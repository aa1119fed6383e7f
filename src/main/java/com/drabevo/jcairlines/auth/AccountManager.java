/*
 * Keeps one instance that owns the logged-in user and the global params. Each is cached in a field
 * and mirrored in preferences, so a new process finds them again: the user DES-encrypted, the
 * params as plain JSON. handleUserLogin and handleUserDecrypt hand each user they receive to
 * onUserLoaded, which stores it before passing it on. getGlobalParams asks the server only when
 * neither memory nor preferences hold params. Logout forgets the user only after the server call
 * succeeds.
 */
package com.drabevo.jcairlines.auth;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.drabevo.jcairlines.app.App;
import com.drabevo.jcairlines.base.utils.CipherUtils;
import com.drabevo.jcairlines.base.utils.PreferenceHelper;
import com.drabevo.jcairlines.base.utils.ToastUtils;
import com.drabevo.jcairlines.dao.exception.RefreshLoginException;
import com.drabevo.jcairlines.dao.retrofit.ErrorThrowable;
import com.drabevo.jcairlines.model.event.LoginEvent;
import com.drabevo.jcairlines.model.response.BaseResponseX;
import com.drabevo.jcairlines.model.response.GlobalParams;
import com.drabevo.jcairlines.model.response.User;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

/**
 * The logged-in user and the global params. The user is kept in memory and, encrypted, under
 * "key_user"; the global params in memory and under "key_global_params".
 */
public class AccountManager {

    private static AccountManager instance;
    /**
     * Read from App once at construction, so the first getInstance() must come after App.onCreate.
     */
    private final PreferenceHelper prefs = App.getPreferences();
    private User user;
    private GlobalParams globalParams;

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    private AccountManager() {
    }

    public boolean isLoggedIn() {
        return getUser() != null;
    }

    public String getUserId() {
        // Throws NullPointerException when nobody is logged in; check isLoggedIn first.
        return getUser().userId;
    }

    /**
     * Restores the stored user on first use; null when nobody is logged in.
     */
    public User getUser() {
        // The stored copy is read only while the cache is empty; after logout the stored value is
        // "", which counts as no user.
        if (user == null) {
            String userJson = prefs.getString("key_user");
            if (!TextUtils.isEmpty(userJson)) {
                try {
                    // The key must match the one saveUser encrypts with.
                    user = new Gson().fromJson(CipherUtils.decrypt(")(*&^%$&", userJson), User.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return user;
    }

    public void saveUser(User user) {
        // Memory is set before encrypting, so if encryption fails the user is still logged in for
        // this process but is not stored.
        this.user = user;
        try {
            prefs.putString("key_user", CipherUtils.encrypt(")(*&^%$&", new Gson().toJson(user)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录: the password goes encrypted with the session key; the returned user is kept.
     */
    public Observable<User> login(String loginCode, String password) {
        return AuthRepository.loginWithToken(loginCode, password).flatMap(UserLoginMapper.getInstance());
    }

    static ObservableSource handleUserLogin(User user) throws Exception {
        return getInstance().onUserLoaded(user);
    }

    /**
     * 注册: the new account comes back logged in and is kept like a login.
     */
    public Observable<User> register(String email, String password, String mobile, String zone, String surname,
                                     String enName, String sex, String birthday, String nationality) {
        return AuthRepository.registerUser(email, password, mobile, zone, surname, enName, sex, birthday, nationality)
                .flatMap(UserDecryptMapper.create(this));
    }

    ObservableSource handleUserDecrypt(User user) throws Exception {
        return onUserLoaded(user);
    }

    /**
     * Binds the stored user to the current token again: its login token and id, encrypted with
     * the session key, go to refreshLogin, and the user it returns is kept.
     */
    static Observable<User> refreshUser() {
        return Observable.create(TokenEmitter.getInstance())
                .flatMap(StringMapper.getInstance())
                .flatMap(TokenListMapper.getInstance())
                .flatMap(AccountUserMapper.of(getInstance()));
    }

    /**
     * Fails with RefreshLoginException when there is no stored user or its login token is empty,
     * so nothing is sent; otherwise it emits the token once and completes.
     */
    static void emitToken(ObservableEmitter<String> emitter) throws Exception {
        User stored = getInstance().getUser();
        if (stored == null || TextUtils.isEmpty(stored.loginToken)) {
            emitter.onError(new RefreshLoginException());
        } else {
            emitter.onNext(stored.loginToken);
            emitter.onComplete();
        }
    }

    static ObservableSource convertString(Object loginToken) throws Exception {
        // The item arrives as Object and is cast to String; getUserId needs a stored user.
        return AuthService.encryptAll(getInstance().getUserId(), (String) loginToken);
    }

    static ObservableSource convertTokenList(List tokens) throws Exception {
        return AuthRepository.refreshLogin(tokens);
    }

    /**
     * Keeps a user the server returned (login, register or refresh) and passes it on.
     */
    ObservableSource onUserLoaded(User user) throws Exception {
        // Stores the user before emitting, so anything downstream already finds it through
        // getUser().
        saveUser(user);
        return Observable.just(user);
    }

    /**
     * Served from memory, then from the stored copy; fetched (and kept) only when neither exists.
     */
    public Observable<GlobalParams> getGlobalParams() {
        // Once params are saved through saveGlobalParams, later calls get them without a request,
        // even after a restart.
        if (globalParams == null) {
            String json = prefs.getString("key_global_params");
            if (!TextUtils.isEmpty(json)) {
                globalParams = new Gson().fromJson(json, GlobalParams.class);
            }
        }
        if (globalParams != null) {
            return Observable.just(globalParams);
        }
        return AuthRepository.fetchGlobalParams().doOnNext(GlobalParamsConsumer.create(this));
    }

    static void handleGlobalParams(AccountManager manager, GlobalParams params) throws Exception {
        manager.saveGlobalParams(params);
    }

    public void saveGlobalParams(GlobalParams params) {
        this.globalParams = params;
        prefs.putString("key_global_params", new Gson().toJson(params));
    }

    /**
     * 退出登录: tells the server, then forgets the user and posts LoginEvent.
     */
    public void logout() {
        // On failure the user stays logged in and the error's message is toasted.
        AuthRepository.fetchAppStatus().subscribe(ResponseConsumer.create(this),
                error -> ToastUtils.showLong(((ErrorThrowable) error).msg));
    }

    static void handleResponse(AccountManager manager, BaseResponseX response) throws Exception {
        // The response body is not read, so any successful reply logs out; "" is written rather
        // than removing the key, and getUser treats it as no user.
        manager.user = null;
        manager.prefs.putString("key_user", "");
        EventBus.getDefault().post(new LoginEvent());
    }
}
