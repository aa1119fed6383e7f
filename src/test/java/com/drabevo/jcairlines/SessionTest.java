/*
 * Checks how the access-token session behaves across restarts and failures. Tokens survive a
 * simulated restart through the preferences until they expire. An invalid token or a lost login is
 * renewed behind an ordinary request. The session cipher round-trips text. restart() drops only
 * the AccessSession singleton, so the next getInstance has to rebuild from what was persisted.
 */
package com.drabevo.jcairlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.drabevo.jcairlines.app.App;
import com.drabevo.jcairlines.app.SessionHolder;
import com.drabevo.jcairlines.auth.AccessSession;
import com.drabevo.jcairlines.auth.AccountManager;
import com.drabevo.jcairlines.auth.AuthRepository;
import com.drabevo.jcairlines.auth.AuthService;
import com.drabevo.jcairlines.dao.exception.EncryptException;
import com.drabevo.jcairlines.model.response.AccessTokenInfo;
import com.drabevo.jcairlines.model.response.GlobalParams;
import com.drabevo.jcairlines.model.response.User;
import com.drabevo.jcairlines.model.response.VersionInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
    }

    /**
     * Runs getAccessToken to completion; the cast fails if the stream ended with an error instead
     * of a token.
     */
    private static AccessTokenInfo token() {
        return (AccessTokenInfo) TestSupport.result(AccessSession.getInstance().getAccessToken());
    }

    /** The process ends: what is in memory is gone, the preferences stay. */
    private static void restart() throws Exception {
        // Only AccessSession is cleared, unlike freshApp, so the test sees just what that class
        // restores by itself from the preferences.
        Field field = AccessSession.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void tokenIsKeptAcrossARestartUntilItExpires() throws Exception {
        String first = token().accessToken;
        // A non-empty key_app preference shows the token was persisted before the restart.
        assertTrue(App.getPreferences().getString("key_app").length() > 0);
        restart();
        assertEquals(first, token().accessToken);

        // With a lifetime of 0, tokens are issued already expiring, so the one taken here and the
        // one fetched next differ.
        TestSupport.server.setTokenLifetime(0);
        String shortLived = AccessSession.getInstance().takeToken().accessToken;
        String renewed = token().accessToken;
        assertNotEquals(shortLived, renewed);
        // Sleeping just over a second makes the renewed token, also issued with lifetime 0,
        // expire, so after the restart a new one must be fetched.
        Thread.sleep(1100);
        restart();
        assertNotEquals(renewed, token().accessToken);
    }

    @Test
    public void invalidTokenIsReplacedAndTheRequestSucceeds() {
        String first = token().accessToken;
        TestSupport.server.expireTokens();
        // The request first meets the expired token and succeeds only if the pipeline renews the
        // token and repeats the request, which the changed session token confirms.
        Object params = TestSupport.result(AuthRepository.fetchGlobalParams());
        assertEquals("https://www.example.com/flight", ((GlobalParams) params).jcFilghtUrl);
        assertNotEquals(first, SessionHolder.sessionContext.accessToken);
    }

    @Test
    public void lostLoginIsRefreshedAndTheRequestSucceeds() {
        TestSupport.signUp("refresh@example.com");
        // Unbinding drops the server's link between token and user, so fetching the user succeeds
        // only after the app logs in again.
        TestSupport.server.unbindUsers();
        Object user = TestSupport.result(AuthRepository.fetchUser());
        assertEquals("refresh@example.com", ((User) user).email);
        assertEquals("refresh@example.com", AccountManager.getInstance().getUser().email);
    }

    @Test
    public void sessionCipherRoundTripsAndRefusesForeignText() {
        Object encrypted = TestSupport.result(AuthService.encrypt("abc123"));
        assertNotEquals("abc123", encrypted);
        AccessTokenInfo info = AccessSession.getInstance().getTokenInfo();
        // Text is decrypted with the token info it was encrypted under; text not produced this way
        // makes the stream end with an EncryptException, which result returns as the outcome.
        assertEquals("abc123", TestSupport.result(AuthService.decryptAsync(info, (String) encrypted, 9, 17)));
        assertTrue(TestSupport.result(AuthService.decryptAsync(info, "bm90IGVuY3J5cHRlZA", 9, 17)) instanceof EncryptException);
    }

    @Test
    public void versionCheckAndAppStatusReachTheServer() {
        Object version = TestSupport.result(AuthRepository.checkVersion(2));
        assertEquals(2, ((VersionInfo) version).verCode);
        TestSupport.signUp("status@example.com");
        // Logout completes off the main looper, so the test waits until isLoggedIn turns false.
        AccountManager.getInstance().logout();
        TestSupport.await(() -> !AccountManager.getInstance().isLoggedIn());
    }
}
