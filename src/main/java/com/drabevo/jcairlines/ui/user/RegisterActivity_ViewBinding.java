/*
 * Binds each view that RegisterActivity's layout provides to the activity's fields: toolbar, three
 * line views, section titles and containers, text inputs, checkboxes, step images and the next
 * button. Eight of them (both gender boxes, birthday, nationality, country, both treaty links and
 * the next button) forward clicks to the single onViewClicked method. unbind nulls each field and
 * detaches the eight listeners through views it kept. Lookups run in a fixed order, and a missing
 * id stops the constructor at that point.
 */
package com.drabevo.jcairlines.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.view.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; null once unbind has run.
     */
    private RegisterActivity target;

    /**
     * The eight click targets are kept here so unbind can detach their listeners after the
     * activity's fields are cleared.
     */
    private View cbManView;
    private View cbWomenView;
    private View tvBirthdayView;
    private View tvNationalityView;
    private View tvCountryView;
    private View tvPrivacyTreatyView;
    private View tvServiceTreatyView;
    private View btnNextView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // A missing id or wrong type throws, with the quoted text naming the field; fields bound
        // before the failure keep their values.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // The three line views are bound without a cast, so mLine1 to mLine3 only need to be some
        // View.
        target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
        target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
        target.mLine3 = Utils.findRequiredView(source, R.id.line3, "field 'mLine3'");
        target.mTvLoginInfo = Utils.findRequiredViewAsType(source, R.id.tvLoginInfo, "field 'mTvLoginInfo'", TextView.class);
        target.mTvMyProfile = Utils.findRequiredViewAsType(source, R.id.tvMyProfile, "field 'mTvMyProfile'", TextView.class);
        target.mTvContactInformation = Utils.findRequiredViewAsType(source, R.id.tvContactInformation, "field 'mTvContactInformation'", TextView.class);
        target.mEtMail = Utils.findRequiredViewAsType(source, R.id.etMail, "field 'mEtMail'", ClearEditText.class);
        target.mEtPass = Utils.findRequiredViewAsType(source, R.id.etPass, "field 'mEtPass'", ClearEditText.class);
        target.mEtAgainPass = Utils.findRequiredViewAsType(source, R.id.etAgainPass, "field 'mEtAgainPass'", ClearEditText.class);
        target.mLlLoginInfo = Utils.findRequiredViewAsType(source, R.id.llLoginInfo, "field 'mLlLoginInfo'", LinearLayout.class);
        target.mLlMyProfile = Utils.findRequiredViewAsType(source, R.id.llMyProfile, "field 'mLlMyProfile'", LinearLayout.class);
        target.mLlContactInformation = Utils.findRequiredViewAsType(source, R.id.llContactInformation, "field 'mLlContactInformation'", LinearLayout.class);
        // Reused for each clickable view: it is looked up once, cast for the field and saved for
        // unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.cbMan, "field 'mCbMan' and method 'onViewClicked'");
        target.mCbMan = Utils.castView(view, R.id.cbMan, "field 'mCbMan'", CheckBox.class);
        cbManView = view;
        // Every listener calls the same onViewClicked and passes the clicked view, so the method
        // can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbWomen, "field 'mCbWomen' and method 'onViewClicked'");
        target.mCbWomen = Utils.castView(view, R.id.cbWomen, "field 'mCbWomen'", CheckBox.class);
        cbWomenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Name inputs are fields only with no listener, unlike the birthday, nationality and
        // country views that follow.
        target.mEtFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'mEtFirstName'", ClearEditText.class);
        target.mEtLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'mEtLastName'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tvBirthday, "field 'mTvBirthday' and method 'onViewClicked'");
        target.mTvBirthday = Utils.castView(view, R.id.tvBirthday, "field 'mTvBirthday'", TextView.class);
        tvBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNationality, "field 'mTvNationality' and method 'onViewClicked'");
        target.mTvNationality = Utils.castView(view, R.id.tvNationality, "field 'mTvNationality'", TextView.class);
        tvNationalityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCountry, "field 'mTvCountry' and method 'onViewClicked'");
        target.mTvCountry = Utils.castView(view, R.id.tvCountry, "field 'mTvCountry'", TextView.class);
        tvCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The phone input gets no listener; only its field is set.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tvPrivacyTreaty, "field 'mTvPrivacyTreaty' and method 'onViewClicked'");
        target.mTvPrivacyTreaty = Utils.castView(view, R.id.tvPrivacyTreaty, "field 'mTvPrivacyTreaty'", TextView.class);
        tvPrivacyTreatyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvServiceTreaty, "field 'mTvServiceTreaty' and method 'onViewClicked'");
        target.mTvServiceTreaty = Utils.castView(view, R.id.tvServiceTreaty, "field 'mTvServiceTreaty'", TextView.class);
        tvServiceTreatyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The step images are fields only, with no click handling.
        target.mIvThree = Utils.findRequiredViewAsType(source, R.id.ivThree, "field 'mIvThree'", ImageView.class);
        target.mIvTwo = Utils.findRequiredViewAsType(source, R.id.ivTwo, "field 'mIvTwo'", ImageView.class);
        // The description names both the field and the method, so a lookup failure points at
        // either use of btnNext.
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = Utils.castView(view, R.id.btnNext, "field 'mBtnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // mCbRed gets no listener, unlike the two gender checkboxes, so its clicks never reach
        // onViewClicked.
        target.mCbRed = Utils.findRequiredViewAsType(source, R.id.cbRed, "field 'mCbRed'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws instead of running again on a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first so this binding no longer references the activity.
        this.target = null;

        // All 27 fields are nulled, including the ones that never had a listener.
        target.mToolbar = null;
        target.mLine1 = null;
        target.mLine2 = null;
        target.mLine3 = null;
        target.mTvLoginInfo = null;
        target.mTvMyProfile = null;
        target.mTvContactInformation = null;
        target.mEtMail = null;
        target.mEtPass = null;
        target.mEtAgainPass = null;
        target.mLlLoginInfo = null;
        target.mLlMyProfile = null;
        target.mLlContactInformation = null;
        target.mCbMan = null;
        target.mCbWomen = null;
        target.mEtFirstName = null;
        target.mEtLastName = null;
        target.mTvBirthday = null;
        target.mTvNationality = null;
        target.mTvCountry = null;
        target.mEtPhone = null;
        target.mTvPrivacyTreaty = null;
        target.mTvServiceTreaty = null;
        target.mIvThree = null;
        target.mIvTwo = null;
        target.mBtnNext = null;
        target.mCbRed = null;

        // Listeners are removed through the saved views, not the target's now-null fields, and
        // each saved view is then dropped as well.
        cbManView.setOnClickListener(null);
        cbManView = null;
        cbWomenView.setOnClickListener(null);
        cbWomenView = null;
        tvBirthdayView.setOnClickListener(null);
        tvBirthdayView = null;
        tvNationalityView.setOnClickListener(null);
        tvNationalityView = null;
        tvCountryView.setOnClickListener(null);
        tvCountryView = null;
        tvPrivacyTreatyView.setOnClickListener(null);
        tvPrivacyTreatyView = null;
        tvServiceTreatyView.setOnClickListener(null);
        tvServiceTreatyView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
