/*
 * Binds MyDataActivity's toolbar, title text, gender check boxes, three text inputs, and its
 * birth, zone and nationality views into its fields. Clicks on both check boxes, the zone view,
 * the save button, the birth row and the nationality row go to its onClick, which picks the action
 * by view id. A view that is both a field and a click target is found once, cast to its field
 * type, and kept so unbind can detach its listener. unbind clears all fields and listeners and can
 * succeed only once.
 */
package com.drabevo.jcairlines.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.view.widget.ClearEditText;

public class MyDataActivity_ViewBinding implements Unbinder {
  private MyDataActivity target;

  /**
   * Each of these holds a view whose click listener this binding installed; unbind uses them to
   * remove those listeners.
   */
  private View cbManClickView;
  private View cbWomenClickView;
  private View tvZoneClickView;
  private View btnSaveView;
  private View pllBirthView;
  private View btnNationalityView;

  @UiThread
  public MyDataActivity_ViewBinding(MyDataActivity target) {
    // Searches the whole window, so the activity's content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    // Found once under a description naming both uses, so a missing view reports the field and the
    // method together; castView then checks that it is a CheckBox.
    view = Utils.findRequiredView(source, R.id.cbMan, "field 'mCbMan' and method 'onClick'");
    target.mCbMan = Utils.castView(view, R.id.cbMan, "field 'mCbMan'", CheckBox.class);
    cbManClickView = view;
    // The debouncing listener drops a click that comes before the previous one has been reset, so
    // near-simultaneous taps, for example on save, reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbWomen, "field 'mCbWomen' and method 'onClick'");
    target.mCbWomen = Utils.castView(view, R.id.cbWomen, "field 'mCbWomen'", CheckBox.class);
    cbWomenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain fields without click handling are found and type-checked in a single call.
    target.mCetEnName = Utils.findRequiredViewAsType(source, R.id.cetEnName, "field 'mCetEnName'", ClearEditText.class);
    target.mCetSurName = Utils.findRequiredViewAsType(source, R.id.cetSurName, "field 'mCetSurName'", ClearEditText.class);
    target.mCetNumber = Utils.findRequiredViewAsType(source, R.id.cetNumber, "field 'mCetNumber'", ClearEditText.class);
    target.mTvBirth = Utils.findRequiredViewAsType(source, R.id.tvBirth, "field 'mTvBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvZone, "field 'mTvZone' and method 'onClick'");
    target.mTvZone = Utils.castView(view, R.id.tvZone, "field 'mTvZone'", TextView.class);
    tvZoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvNationality = Utils.findRequiredViewAsType(source, R.id.tvNationality, "field 'mTvNationality'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pllBirth, "method 'onClick'");
    pllBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pllNationality, "method 'onClick'");
    btnNationalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDataActivity target = this.target;
    // Guards against a repeated unbind: target is cleared first, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to views after unbinding.
    target.mToolbar = null;
    target.mTvRight = null;
    target.mCbMan = null;
    target.mCbWomen = null;
    target.mCetEnName = null;
    target.mCetSurName = null;
    target.mCetNumber = null;
    target.mTvBirth = null;
    target.mTvZone = null;
    target.mTvNationality = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    cbManClickView.setOnClickListener(null);
    cbManClickView = null;
    cbWomenClickView.setOnClickListener(null);
    cbWomenClickView = null;
    tvZoneClickView.setOnClickListener(null);
    tvZoneClickView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    pllBirthView.setOnClickListener(null);
    pllBirthView = null;
    btnNationalityView.setOnClickListener(null);
    btnNationalityView = null;
  }
}
