/*
 * Builds one stretched ImageView per guide drawable and hands them to GuideAdapter for the
 * ViewPager. On Enter it records the version, opens MainActivity and closes itself.
 */
package com.drabevo.jcairlines.ui;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.base.BaseActivity;
import com.drabevo.jcairlines.base.utils.AppUtils;
import com.drabevo.jcairlines.base.utils.IntentUtils;
import com.drabevo.jcairlines.view.adapter.GuideAdapter;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页: the guide pages, then the main screen. Entering stores this version's code under
 * "version_code", so the guide shows once per version.
 */
public class WelcomeGuideActivity extends BaseActivity {

    /**
     * Page order follows this array, and adding a drawable adds a page.
     */
    private static final int[] GUIDE_IMAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_welcome_guide;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // All pages are built up front and kept in memory while the pager is shown.
        List<ImageView> pages = new ArrayList<>();
        for (int image : GUIDE_IMAGES) {
            ImageView page = new ImageView(this);
            // FIT_XY stretches each picture to the page size, ignoring its aspect ratio.
            page.setScaleType(ImageView.ScaleType.FIT_XY);
            page.setImageResource(image);
            pages.add(page);
        }
        ((ViewPager) findViewById(R.id.vpGuide)).setAdapter(new GuideAdapter(this, pages));
        findViewById(R.id.btnEnter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The version code is stored as a float through RxSharedPreferences on the default
                // preferences, so whatever reads "version_code" must also read it as a float.
                RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(mContext))
                        .getFloat("version_code").set((float) AppUtils.getAppVersionCode(mContext));
                IntentUtils.startActivity(mContext, MainActivity.class);
                // Finishing means that back from the main screen does not return to the guide.
                finish();
            }
        });
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
