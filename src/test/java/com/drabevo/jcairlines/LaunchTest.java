/*
 * Drives the launch path through the start page and checks which screen it opens. Each test starts
 * from a fresh app state, launches the start page, waits for it to finish and reads the intent it
 * started. The first test walks the guide through to the main screen and checks that a second
 * launch skips the guide. The second test stops the server and checks that launch still reaches
 * the guide, with an error toast.
 */
package com.drabevo.jcairlines;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.drabevo.jcairlines.auth.AccountManager;
import com.drabevo.jcairlines.ui.MainActivity;
import com.drabevo.jcairlines.ui.StartPageActivity;
import com.drabevo.jcairlines.ui.WelcomeGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
    }

    /** Launches the app and gives the screen it opens once the start page is done. */
    private static Intent launch() {
        // Waiting on isFinishing lets the start page's background work complete before its started
        // intent is read, so the read does not come too early.
        StartPageActivity start = TestSupport.launch(StartPageActivity.class, null);
        TestSupport.await(start::isFinishing);
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void guideShowsOnTheFirstLaunchOnlyThenTheMainScreen() {
        Intent first = launch();
        assertEquals(WelcomeGuideActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("https://www.example.com/about",
                ((com.drabevo.jcairlines.model.response.GlobalParams) TestSupport.result(
                        AccountManager.getInstance().getGlobalParams())).jcAboutUrl);
        Activity guide = TestSupport.launch(WelcomeGuideActivity.class, first);
        // Pausing first lets the click guard's window pass, so the enter tap is not dropped as a
        // repeat of an earlier click.
        TestSupport.pause();
        guide.findViewById(R.id.btnEnter).performClick();
        // The guide has to hand over to the main screen before the relaunch below, which then
        // expects the main screen and not the guide.
        TestSupport.next(guide, MainActivity.class);

        TestSupport.pause();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void unreachableServerShowsTheErrorAndStillGoesOn() {
        // Setting the shared field to null makes the next freshApp start a new server, so stopping
        // it here does not carry into later tests.
        TestSupport.server.stop();
        TestSupport.server = null;
        assertEquals(WelcomeGuideActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
    }
}
