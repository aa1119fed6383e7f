/*
 * Checks small app utilities that need an Android context but no screen flow. These are the
 * response cache, the installer intent, the environment check and the start guard in IntentUtils.
 * They also include the pay request filler and a fragment's loading overlay. Each test starts from
 * freshApp, so the cache and the click guard are reset, and the guard test relies on pause to move
 * past the guard window.
 */
package com.drabevo.jcairlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.drabevo.jcairlines.auth.WechatPayHelper;
import com.drabevo.jcairlines.base.BaseFragment;
import com.drabevo.jcairlines.base.utils.AppUtils;
import com.drabevo.jcairlines.base.utils.IntentUtils;
import com.drabevo.jcairlines.dao.cache.CacheManager;
import com.drabevo.jcairlines.model.RechargeOrderInfo;
import com.drabevo.jcairlines.ui.WebActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void cachePutsGetsSizesAndClears() {
        CacheManager cache = CacheManager.getInstance();
        char[] body = new char[2048];
        Arrays.fill(body, 'x');
        // The put and the first get use keys that differ in every field but srv and still match,
        // while a key with another srv misses.
        cache.put(new String(body), "{\"a\":1,\"srv\":\"getGlobalParams\"}");
        // The stored body comes back with a trailing newline, so the expected value appends one.
        assertEquals(new String(body) + "\n", cache.get("{\"b\":2,\"srv\":\"getGlobalParams\"}"));
        assertNull(cache.get("{\"srv\":\"appUpdate\"}"));
        // 2048 characters of x make 2048 bytes, shown as 2.0KB with one decimal; after clear the
        // size reads 0.0KB.
        assertEquals("2.0KB", cache.getCacheSizeText());
        cache.clear();
        assertNull(cache.get("{\"srv\":\"getGlobalParams\"}"));
        assertEquals("0.0KB", cache.getCacheSizeText());
    }

    @Test
    public void installApkStartsTheInstallerOnlyForAnExistingFile() throws Exception {
        File apk = new File(app.getFilesDir(), "update.apk");
        // No file exists at the path yet, so nothing is started.
        AppUtils.installApk(app, apk.getPath());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Any content is enough: one byte makes the file exist, and the second call then starts
        // the installer.
        Files.write(apk.toPath(), new byte[] {1});
        AppUtils.installApk(app, apk.getPath());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
    }

    @Test
    public void environmentCheckNeedsAWritableFolder() {
        assertTrue(AppUtils.checkEnvironment(app, app.getFilesDir().getPath()));
        // Every folder given must pass: adding /proc to a good folder makes the whole check false,
        // and a missing folder fails as well.
        assertFalse(AppUtils.checkEnvironment(app, app.getFilesDir().getPath(), "/proc"));
        assertFalse(AppUtils.checkEnvironment(app, new File(app.getFilesDir(), "missing")));
    }

    @Test
    public void intentUtilsDropsASecondStartInsideTheGuardWindow() {
        // A plain FragmentActivity is enough to start from.
        Activity from = TestSupport.launch(FragmentActivity.class, null);
        assertTrue(IntentUtils.startActivity(from, WebActivity.class, WebActivity.buildBundle("https://a")));
        // A second start inside the guard window returns false and records no intent.
        assertFalse(IntentUtils.startActivity(from, WebActivity.class, WebActivity.buildBundle("https://b")));
        TestSupport.pause();
        assertTrue(IntentUtils.startActivity(from, WebActivity.class, WebActivity.buildBundle("https://c")));
        // The shadow hands back started intents newest first, so c comes before a, and b was never
        // recorded.
        assertEquals("https://c", shadowOf(from).getNextStartedActivity().getStringExtra("url"));
        assertEquals("https://a", shadowOf(from).getNextStartedActivity().getStringExtra("url"));
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void payRequestIsSignedForTheOrder() {
        RechargeOrderInfo order = new RechargeOrderInfo();
        order.appId = "wx1";
        order.prepayId = "p1";
        order.nonestr = "n1";
        order.timestamp = 1600000000L;
        // The timestamp long becomes its decimal string, and the sign is compared with a fixed
        // value that holds for exactly these order fields.
        PayReq request = WechatPayHelper.getInstance().fillPayRequest(new PayReq(), order);
        assertEquals("1600000000", request.timeStamp);
        assertEquals("7F20C13B3C8B113CBA61FC6F5EF3FF48", request.sign);
    }

    /** A screen fragment whose name label is its loading target. */
    public static class LabelFragment extends BaseFragment {
        @Override
        protected int getLayoutId() {
            return R.layout.item_nationality;
        }

        @Override
        protected void initViews(View root) {
        }

        @Override
        protected View getLoadingTarget() {
            // getView is non-null only after the fragment's view exists, so this works only once
            // the fragment has been added.
            return getView().findViewById(R.id.section_name_tv);
        }

        void loading(boolean show) {
            showLoading(show, "Loading");
        }

        void retry(View.OnClickListener listener) {
            showLoadingWithRetry(true, "Failed", listener);
        }
    }

    @Test
    public void fragmentLoadingViewShowsRetriesAndDismisses() {
        FragmentActivity host = TestSupport.launch(FragmentActivity.class, null);
        LabelFragment fragment = new LabelFragment();
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View label = fragment.getView().findViewById(R.id.section_name_tv);
        ViewGroup parent = (ViewGroup) label.getParent();

        // Showing loading takes the label out of its parent and puts an overlay at the same index,
        // which is 1 in this layout.
        fragment.loading(true);
        assertNull(label.getParent());
        ViewGroup overlay = (ViewGroup) parent.getChildAt(1);
        // Child 0 of the overlay is visible while loading and gone in retry mode, child 1 holds
        // the message, and child 2 takes the retry click.
        assertEquals(View.VISIBLE, overlay.getChildAt(0).getVisibility());
        assertEquals("Loading", ((TextView) overlay.getChildAt(1)).getText().toString());

        boolean[] retried = new boolean[1];
        // Retry mode hides child 0 and attaches the listener to child 2, which the click below
        // triggers.
        fragment.retry(v -> retried[0] = true);
        assertEquals(View.GONE, overlay.getChildAt(0).getVisibility());
        ((Button) overlay.getChildAt(2)).performClick();
        assertTrue(retried[0]);

        // Hiding the overlay puts the label back at its old index and detaches the overlay.
        fragment.loading(false);
        assertSame(label, parent.getChildAt(1));
        assertNull(overlay.getParent());
    }
}
