/*
 * Looks up the six views that ChooseNationalityActivity's layout needs and stores them in the
 * activity's fields, then nulls those fields again in unbind. No click listeners are attached, so
 * unbinding only has to clear fields.
 */
package com.drabevo.jcairlines.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.camnter.easyrecyclerview.widget.EasyRecyclerView;
import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.view.widget.easyrecyclerviewsidebar.EasyFloatingImageView;
import com.drabevo.jcairlines.view.widget.easyrecyclerviewsidebar.EasyRecyclerViewSidebar;

public class ChooseNationalityActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; null once unbind has run.
     */
    private ChooseNationalityActivity target;

    @UiThread
    public ChooseNationalityActivity_ViewBinding(ChooseNationalityActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseNationalityActivity_ViewBinding(ChooseNationalityActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSectionRv = Utils.findRequiredViewAsType(source, R.id.section_rv, "field 'mSectionRv'", EasyRecyclerView.class);
        target.mSectionSidebar = Utils.findRequiredViewAsType(source, R.id.section_sidebar, "field 'mSectionSidebar'", EasyRecyclerViewSidebar.class);
        target.mSectionFloatingIv = Utils.findRequiredViewAsType(source, R.id.section_floating_iv, "field 'mSectionFloatingIv'", EasyFloatingImageView.class);
        target.mSectionFloatingTv = Utils.findRequiredViewAsType(source, R.id.section_floating_tv, "field 'mSectionFloatingTv'", TextView.class);
        target.mSectionFloatingRl = Utils.findRequiredViewAsType(source, R.id.section_floating_rl, "field 'mSectionFloatingRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseNationalityActivity target = this.target;
        // A second unbind throws here instead of running on an already released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields so this binding keeps no reference to the activity.
        this.target = null;

        target.mToolbar = null;
        target.mSectionRv = null;
        target.mSectionSidebar = null;
        target.mSectionFloatingIv = null;
        target.mSectionFloatingTv = null;
        target.mSectionFloatingRl = null;
    }
}
