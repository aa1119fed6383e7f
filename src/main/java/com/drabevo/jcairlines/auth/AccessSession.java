/*
 * Obtains and caches an access token for API calls. It reuses a still-valid token from memory or
 * from encrypted preferences; otherwise it fetches app credentials once and applies for a new
 * token with a signed request. Work runs as RxJava chains: getAccessToken starts one, the small
 * Function classes in this package route each step back into a method here, and storeToken ends it
 * by saving the token in memory, in preferences and in SessionHolder.sessionContext. The
 * needsRefresh flag, set before the chain is built, decides whether the chain also refreshes the
 * logged-in user.
 */
package com.drabevo.jcairlines.auth;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.drabevo.jcairlines.app.App;
import com.drabevo.jcairlines.app.SessionHolder;
import com.drabevo.jcairlines.base.utils.CipherUtils;
import com.drabevo.jcairlines.base.utils.HashUtils;
import com.drabevo.jcairlines.base.utils.PreferenceHelper;
import com.drabevo.jcairlines.base.utils.StringUtils;
import com.drabevo.jcairlines.dao.exception.NoNetworkException;
import com.drabevo.jcairlines.dao.retrofit.ErrorThrowable;
import com.drabevo.jcairlines.model.request.TokenApplyRequest;
import com.drabevo.jcairlines.model.response.AccessTokenInfo;
import com.drabevo.jcairlines.model.response.AppInfo;
import com.drabevo.jcairlines.model.response.User;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

public class AccessSession {
    /**
     * Double-checked locking in getInstance relies on volatile so another thread never sees a
     * half-built instance.
     */
    private static volatile AccessSession instance;
    private AppInfo appInfo;
    /**
     * Its getAccessTokenTime holds the absolute expiry in epoch seconds, as set by storeToken.
     */
    private AccessTokenInfo tokenInfo;
    private PreferenceHelper prefs = App.getPreferences();
    /**
     * Set by markRefreshNeeded or getAccessToken and cleared when onRefreshRequest consumes it, so
     * one marking yields one refreshing chain.
     */
    private boolean needsRefresh;

    public static AccessSession getInstance() {
        if (instance == null) {
            synchronized (AccessSession.class) {
                if (instance == null) {
                    instance = new AccessSession();
                }
            }
        }
        return instance;
    }

    private AccessSession() {
    }

    /**
     * Returns true when a usable token ends up in tokenInfo: the in-memory one if unexpired, else
     * one decrypted and parsed from preferences. On any other outcome tokenInfo ends null.
     */
    private boolean restoreToken() {
        if (this.tokenInfo != null && !isExpired(this.tokenInfo)) {
            loadAppInfo();
            return true;
        }
        // The stored token is kept encrypted in the preferences
        String tokenInfoJson = this.prefs.getString("key_access_token");
        if (!TextUtils.isEmpty(tokenInfoJson)) {
            try {
                Gson gson = new Gson();
                tokenInfoJson = CipherUtils.decrypt(")(*&^%$&", tokenInfoJson);
                AccessTokenInfo tokenInfo = gson.fromJson(tokenInfoJson, AccessTokenInfo.class);
                if (isExpired(tokenInfo)) {
                    // Erasing the entry spares later calls from decrypting a token already known
                    // to be stale.
                    this.prefs.putString("key_access_token", "");
                } else {
                    this.tokenInfo = tokenInfo;
                    return true;
                }
            } catch (Exception e) {
                // an unreadable stored token counts as missing
            }
        }
        this.tokenInfo = null;
        return false;
    }

    private boolean isExpired(AccessTokenInfo tokenInfo) {
        // Compares seconds with seconds, e.g. an expiry of 8200 still counts as valid at exactly
        // 8200 and as expired from 8201.
        return System.currentTimeMillis() / 1000 > tokenInfo.getAccessTokenTime;
    }

    /**
     * Reads app credentials from preferences only while appInfo is unset; a failure is printed and
     * leaves it null.
     */
    private void loadAppInfo() {
        if (this.appInfo == null) {
            String appInfoJson = this.prefs.getString("key_app");
            try {
                Gson gson = new Gson();
                appInfoJson = CipherUtils.decrypt(")(*&^%$&", appInfoJson);
                this.appInfo = gson.fromJson(appInfoJson, AppInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public AccessTokenInfo getTokenInfo() {
        return this.tokenInfo;
    }

    public Observable<AccessTokenInfo> getAccessToken() {
        // True only when no token could be restored and the user is logged in, so a logged-out
        // caller never triggers the user refresh.
        if (!(restoreToken() || !AccountManager.getInstance().isLoggedIn())) {
            markRefreshNeeded();
        }
        // The login state only starts the chain; onRefreshRequest does not use the value and reads
        // needsRefresh instead.
        return Observable.just(Boolean.valueOf(AccountManager.getInstance().isLoggedIn())).flatMap(BooleanRefreshMapper.of(this));
    }

    ObservableSource onRefreshRequest(Boolean isLoggedIn) throws Exception {
        if (this.needsRefresh) {
            this.needsRefresh = false;
            // Gets a token, refreshes the user through waitOnLogin, then calls requestToken again,
            // which returns the just-stored token from memory while it is still valid.
            return getInstance().requestToken()
                    .flatMap(TokenWaitMapper.getInstance())
                    .flatMap(UserRefreshMapper.of(this));
        }
        return requestToken();
    }

    /**
     * The token argument only orders this step after the first token request.
     */
    static ObservableSource waitOnLogin(AccessTokenInfo data) throws Exception {
        return AccountManager.refreshUser();
    }

    ObservableSource resumeAfterUser(User user) throws Exception {
        return requestToken();
    }

    /**
     * Order matters: the network check comes first, then a cached token; app info is fetched and
     * saved only when none is stored, and a token is applied for last.
     */
    private Observable<AccessTokenInfo> requestToken() {
        if (!SessionHolder.isNetworkAvailable()) {
            return Observable.error(new NoNetworkException());
        }
        if (restoreToken()) {
            return Observable.just(this.tokenInfo);
        }
        if (TextUtils.isEmpty(this.prefs.getString("key_app"))) {
            // Saved before the fetch so applyForToken later finds this uuid in preferences.
            this.prefs.putString("key_uuid", SessionHolder.uuid);
            return AuthRepository.fetchAppInfo().flatMap(AppInfoTokenMapper.of(this));
        }
        loadAppInfo();
        return applyForToken(this.appInfo.appId);
    }

    /**
     * Caches and persists successful app info, then applies for a token with its appId; otherwise
     * fails with the server's error code and reply text.
     */
    ObservableSource applyAppInfo(AppInfo data) throws Exception {
        if (data.transactionStatus.isSuccess()) {
            this.appInfo = data;
            try {
                this.prefs.putString("key_app", CipherUtils.encrypt(")(*&^%$&", new Gson().toJson(data)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return applyForToken(this.appInfo.appId);
        }
        return Observable.error(new ErrorThrowable(data.transactionStatus.errorCode, data.transactionStatus.replyText));
    }

    private Observable<AccessTokenInfo> applyForToken(String appId) {
        // Seconds, not milliseconds; the same value goes into both the signature and the request
        // body.
        long applyTime = System.currentTimeMillis() / 1000;
        String uuid = this.prefs.getString("key_uuid");
        // A uuid already in preferences wins over SessionHolder.uuid, which is then overwritten,
        // keeping one device id across runs.
        if (StringUtils.isEmpty(uuid)) {
            uuid = SessionHolder.uuid;
            this.prefs.putString("key_uuid", uuid);
        }
        SessionHolder.uuid = uuid;
        // request signature over uuid, app secret and the time in seconds
        String sign = HashUtils.hash((uuid + this.appInfo.appSecret) + applyTime);
        return AuthRepository.requestToken(new TokenApplyRequest(uuid, appId, sign, String.valueOf(applyTime))).flatMap(TokenStoreMapper.of(this));
    }

    /**
     * On success turns the relative expireTime into an absolute time, e.g. now 1000 plus 7200
     * gives 8200, before keeping the token. A failed save to preferences is only printed, and the
     * chain still emits the token.
     */
    final ObservableSource storeToken(AccessTokenInfo data) throws Exception {
        if (data.transactionStatus.isSuccess()) {
            data.getAccessTokenTime = (System.currentTimeMillis() / 1000) + data.expireTime;
            this.tokenInfo = data;
            // Requests carry the token in the shared session context, so a new token goes there too.
            SessionHolder.sessionContext.accessToken = data.accessToken;
            try {
                this.prefs.putString("key_access_token", CipherUtils.encrypt(")(*&^%$&", new Gson().toJson(data)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Observable.just(this.tokenInfo);
        }
        return Observable.error(new ErrorThrowable(data.transactionStatus.errorCode, data.transactionStatus.replyText));
    }

    /**
     * Hands out a detached copy made by a Gson round trip, then forgets the token in memory and
     * preferences, so the next request applies for a new one.
     */
    public AccessTokenInfo takeToken() {
        AccessTokenInfo copy = new Gson().fromJson(new Gson().toJson(this.tokenInfo), AccessTokenInfo.class);
        this.tokenInfo = null;
        this.prefs.putString("key_access_token", "");
        return copy;
    }

    public AppInfo getAppInfo() {
        return this.appInfo;
    }

    /**
     * Only sets the flag; the refresh runs in the next chain built by getAccessToken.
     */
    public void markRefreshNeeded() {
        this.needsRefresh = true;
    }
}
