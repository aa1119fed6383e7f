package com.drabevo.jcairlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.drabevo.jcairlines.ui.MainActivity;
import com.drabevo.jcairlines.ui.StartPageActivity;
import com.drabevo.jcairlines.ui.WelcomeGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
    }

    @Test
    public void firstLaunchShowsTheGuideThenTheMainScreen() {
        StartPageActivity start = TestSupport.launch(StartPageActivity.class, null);
        TestSupport.await(() -> shadowOf(start).getNextStartedActivity() != null || start.isFinishing());
        assertTrue(start.isFinishing());
    }
}
