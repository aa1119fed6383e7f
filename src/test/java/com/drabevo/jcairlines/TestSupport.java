/*
 * Shared fixture for the Robolectric tests. freshApp resets process-wide state before each test.
 * The other helpers drive the main looper so that background RxJava work and posted UI work
 * complete inside a test. await is the core loop: result and the tests' own waits are built on it,
 * and pause advances the looper clock to get past the click guard. The server field is created
 * once on first use, and a test that stops it must set it to null so the next freshApp starts
 * another.
 */
package com.drabevo.jcairlines;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.drabevo.jcairlines.auth.AccessSession;
import com.drabevo.jcairlines.auth.AccountManager;
import com.drabevo.jcairlines.base.utils.ClickGuard;
import com.drabevo.jcairlines.dao.cache.CacheManager;
import com.drabevo.jcairlines.dao.retrofit.RetrofitClient;
import com.drabevo.jcairlines.model.response.User;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import stubserver.StubServer;

/**
 * One stand-in server for the whole run (the app's base URL setting points at it), and a fresh
 * app state for each test: the process-wide singletons are dropped as a new process would.
 */
public final class TestSupport {

    /**
     * Null until the first freshApp; it is public so tests can reconfigure it or stop it.
     */
    public static StubServer server;

    private TestSupport() {
    }

    public static synchronized void freshApp() throws Exception {
        // The server and the URL property are set only once, and the Retrofit singleton is cleared
        // at that point so it is built again against that URL.
        if (server == null) {
            server = StubServer.start();
            System.setProperty("jcairlines.api.url", server.url());
            clear(RetrofitClient.class, "instance");
        }
        // Restores the default token lifetime, since a test may have shortened it.
        server.setTokenLifetime(7200);
        clear(AccessSession.class, "instance");
        clear(AccountManager.class, "instance");
        clear(CacheManager.class, "instance");
        clear(EventBus.class, "defaultInstance");
        // Putting the last click far in the past and re-enabling the debouncing listener makes the
        // first tap of a test register, whatever earlier tests clicked.
        Field last = ClickGuard.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
        Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // Granted up front so that code checking these permissions finds them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Sets a static field to null through reflection, leaving it as empty as in a new process.
     */
    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds, letting background work go on. */
    public static void await(BooleanSupplier condition) {
        // The deadline uses the wall clock because background threads run in real time, and the
        // loop sleeps 20 ms between looper runs instead of advancing a fake clock.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds runs work posted by the step that made it true;
        // with a condition that is always true, this is the only effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Subscribes, runs the main looper until the stream ends, and gives its value or error. */
    public static Object result(Observable<?> observable) {
        // A one-element array lets the lambdas record the outcome; a stream that completes without
        // a value never sets it, and await then fails after the timeout.
        final Object[] outcome = new Object[1];
        observable.subscribe(value -> outcome[0] = value, error -> outcome[0] = error);
        await(() -> outcome[0] != null);
        return outcome[0];
    }

    /** Registers an account through the app (which logs it in) and returns it. */
    public static User signUp(String email) {
        // The password, phone and profile values are fixed, so every signed-up user has the same
        // name, which the main screen tests read back.
        Object user = result(AccountManager.getInstance().register(email, "abc123", "12345678", "86", "Li", "Lei", "M", "1990-1-1", "CN"));
        if (!(user instanceof User)) {
            fail("sign-up failed: " + user);
        }
        return (User) user;
    }

    /** Lets the click guard's window pass, as a user pausing between taps. */
    public static void pause() {
        // Advances the looper clock by one second and runs delayed tasks due in that time, without
        // real waiting.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup takes the activity through create, start and resume, and the idle then runs what
        // those steps posted.
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The activity the given one started last, launched as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so a wrong screen is reported here and
        // cannot be read again.
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return launch(expected, intent);
    }

    /** A tap at the middle of the view, through the window's touch dispatch. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Coordinates are relative to the window: a view 100 wide at x 20 is tapped at x 70.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is timed 50 ms after the down event at the same point, so the pair reads as
        // a short tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
