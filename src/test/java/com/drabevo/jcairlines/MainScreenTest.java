/*
 * Checks where the main screen and its home menu lead, both logged out and logged in, and that
 * switching language updates the stored value, the session and the visible texts. Each test opens
 * the main activity after a fresh app state. menu() opens the menu dialog fragment only when it is
 * not already showing, and tapItem() taps a row through touch dispatch and returns the intent it
 * started. Taps are separated by pause() so the click guard does not swallow them, and each
 * started intent is consumed from the activity's shadow as it is read.
 */
package com.drabevo.jcairlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.drabevo.jcairlines.app.App;
import com.drabevo.jcairlines.app.SessionHolder;
import com.drabevo.jcairlines.ui.MainActivity;
import com.drabevo.jcairlines.ui.MyAccountActivity;
import com.drabevo.jcairlines.ui.WebActivity;
import com.drabevo.jcairlines.ui.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Set by openMain, and read by every helper below, so openMain must run before any of them.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
    }

    private void openMain() {
        main = TestSupport.launch(MainActivity.class, null);
    }

    /** The home menu, opened from the main screen unless it is still open. */
    private View menu() {
        // The menu counts as open only when the fragment exists and also has a view; otherwise the
        // icon is clicked and the looper runs until both hold.
        if (menuFragment() != null && menuFragment().getView() != null) {
            return menuFragment().getView();
        }
        TestSupport.pause();
        main.findViewById(R.id.llMenuIv).performClick();
        TestSupport.await(() -> menuFragment() != null && menuFragment().getView() != null);
        return menuFragment().getView();
    }

    private DialogFragment menuFragment() {
        // A null result means the menu is closed or dismissed, which the check after tapping row 1
        // relies on.
        return (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("HomeMenuDialogFragment");
    }

    /** Taps a menu item and gives what it started, if anything. */
    private Intent tapItem(int position) {
        RecyclerView items = menu().findViewById(R.id.rvHomeMenu);
        // The list binds its rows on the looper, so the holder for a position can be null until
        // that has run.
        TestSupport.await(() -> items.findViewHolderForAdapterPosition(position) != null);
        // The row is tapped with a down and up event dispatched from the root view at the row's
        // centre, not through performClick.
        TestSupport.tap(items.findViewHolderForAdapterPosition(position).itemView);
        // A condition that is always true still idles the main looper once, so work posted by the
        // tap runs before the started intent is read.
        TestSupport.await(() -> true);
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, Class<? extends Activity> screen, String url) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Callers pass null for the login and account screens, which also asserts that those
        // intents carry no url extra.
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void mainScreenOpensLoginFlightAndItinerary() {
        openMain();
        assertEquals("Log in", ((TextView) main.findViewById(R.id.tvLogin)).getText().toString());
        main.findViewById(R.id.tvLogin).performClick();
        // getNextStartedActivity consumes the intent, so each later check sees only what the next
        // click starts.
        assertOpens(shadowOf(main).getNextStartedActivity(), LoginActivity.class, null);
        TestSupport.pause();
        main.findViewById(R.id.llHomeFlight).performClick();
        // The test waits with peek, which leaves the intent in place for the read on the next
        // line.
        TestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent flight = shadowOf(main).getNextStartedActivity();
        assertOpens(flight, WebActivity.class, "https://www.example.com/flight");
        // Launching the web screen with the captured intent checks that the url extra reaches the
        // web view's load.
        WebActivity web = TestSupport.launch(WebActivity.class, flight);
        assertEquals("https://www.example.com/flight", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        TestSupport.pause();
        main.findViewById(R.id.llHomeItinerary).performClick();
        // While logged out, the itinerary entry leads to login, just as the login label does.
        assertOpens(shadowOf(main).getNextStartedActivity(), LoginActivity.class, null);
    }

    @Test
    public void menuItemsOpenWhatTheyNameWhenLoggedOut() {
        openMain();
        // Positions are menu rows in adapter order: while logged out, rows 0 and 3 lead to login,
        // and rows 2, 4 and 5 open web pages.
        assertOpens(tapItem(0), LoginActivity.class, null);
        TestSupport.pause();
        assertOpens(tapItem(2), WebActivity.class, "https://www.example.com/flight");
        TestSupport.pause();
        assertOpens(tapItem(3), LoginActivity.class, null);
        TestSupport.pause();
        assertOpens(tapItem(4), WebActivity.class, "https://www.example.com/contact");
        TestSupport.pause();
        assertOpens(tapItem(5), WebActivity.class, "https://www.example.com/about");
        TestSupport.pause();
        // Row 1 starts nothing, and the only check is that it dismisses the menu, leaving no
        // fragment under its tag.
        tapItem(1);
        assertTrue(menuFragment() == null);
    }

    @Test
    public void menuItemsOpenWhatTheyNameWhenLoggedIn() {
        // signUp logs the new account in before the main screen is built, so the login label shows
        // the user's name instead of the login text.
        TestSupport.signUp("menu@example.com");
        openMain();
        assertEquals("LI LEI", ((TextView) main.findViewById(R.id.tvLogin)).getText().toString());
        assertOpens(tapItem(3), WebActivity.class, "https://www.example.com/mytrip");
        TestSupport.pause();
        assertOpens(tapItem(0), MyAccountActivity.class, null);
    }

    @Test
    public void languageSwitchChangesTheStoredValueTheSessionAndTheTexts() {
        TestSupport.signUp("switch@example.com");
        // The value is stored before openMain so the screen is built in the language that "1"
        // selects, which here gives English texts and the name in the other order.
        App.getPreferences().putString("internation", "1");
        openMain();
        assertEquals("Flights", ((TextView) main.findViewById(R.id.tvHomeFlight)).getText().toString());
        assertEquals("JC Airlines", ((TextView) main.findViewById(R.id.tvHomeTitle)).getText().toString());
        assertEquals("LEI LI", ((TextView) main.findViewById(R.id.tvLogin)).getText().toString());
        // Row 6 starts no screen; it expands the language panel inside the menu, so the same
        // fragment view is read next.
        tapItem(6);
        View menu = menuFragment().getView();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.llLanguageContent).getVisibility());
        menu.findViewById(R.id.tvChinese).performClick();
        // Idling once lets the switch apply before the preference, the session field and the
        // labels are read.
        TestSupport.await(() -> true);
        assertEquals("0", App.getPreferences().getString("internation"));
        assertEquals("0", SessionHolder.sessionContext.internation);
        assertEquals("航班", ((TextView) main.findViewById(R.id.tvHomeFlight)).getText().toString());
        assertEquals("我的行程", ((TextView) main.findViewById(R.id.tvHomeItinerary)).getText().toString());
        assertEquals("JC航空", ((TextView) main.findViewById(R.id.tvHomeTitle)).getText().toString());
        assertEquals("LI LEI", ((TextView) main.findViewById(R.id.tvLogin)).getText().toString());
    }
}
