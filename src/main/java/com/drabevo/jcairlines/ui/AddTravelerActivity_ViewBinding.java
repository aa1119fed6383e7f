/*
 * Connects AddTravelerActivity's annotated fields and its onClick handler to views in the layout,
 * and undoes that in unbind. The constructor looks up each required view by id, checks its type
 * and assigns it to the matching field on the target. Six clickable views each get a
 * DebouncingOnClickListener that forwards to target.onClick. unbind may run only once: it nulls
 * target first, then clears every field and removes every listener.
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

public class AddTravelerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as proof that the bindings were
   * already cleared.
   */
  private AddTravelerActivity target;

  /**
   * Click-only views are kept so unbind can remove their listeners; tvIdType and btnSave have no
   * field in the activity, so these are the only references to them.
   */
  private View viewTvIdType;
  private View viewPllIssuedCountry;
  private View viewPllNationality;
  private View viewPllBirth;
  private View viewPllValidDocuments;
  private View viewBtnSave;

  @UiThread
  public AddTravelerActivity_ViewBinding(AddTravelerActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTravelerActivity_ViewBinding(final AddTravelerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has a different class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mCbMan = Utils.findRequiredViewAsType(source, R.id.cbMan, "field 'mCbMan'", CheckBox.class);
    target.mCbWomen = Utils.findRequiredViewAsType(source, R.id.cbWomen, "field 'mCbWomen'", CheckBox.class);
    target.mCbTraveler = Utils.findRequiredViewAsType(source, R.id.cbTraveler, "field 'mCbTraveler'", CheckBox.class);
    target.mCetEnName = Utils.findRequiredViewAsType(source, R.id.cetEnName, "field 'mCetEnName'", ClearEditText.class);
    target.mCetSurName = Utils.findRequiredViewAsType(source, R.id.cetSurName, "field 'mCetSurName'", ClearEditText.class);
    target.mCetIdNum = Utils.findRequiredViewAsType(source, R.id.cetIdNum, "field 'mCetIdNum'", ClearEditText.class);
    target.mTvBirth = Utils.findRequiredViewAsType(source, R.id.tvBirth, "field 'mTvBirth'", TextView.class);
    target.mTvValidDocuments = Utils.findRequiredViewAsType(source, R.id.tvValidDocuments, "field 'mTvValidDocuments'", TextView.class);
    target.mTvIssuedCountry = Utils.findRequiredViewAsType(source, R.id.tvIssuedCountry, "field 'mTvIssuedCountry'", TextView.class);
    target.mTvNationality = Utils.findRequiredViewAsType(source, R.id.tvNationality, "field 'mTvNationality'", TextView.class);
    // Only a listener is attached, so no cast is needed; the description names the method for the
    // error message if the id is missing.
    viewTvIdType = Utils.findRequiredView(source, R.id.tvIdType, "method 'onClick'");
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a fast double tap calls onClick once.
    viewTvIdType.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onClick, which tells them apart by view.getId().
        target.onClick(v);
      }
    });
    viewPllIssuedCountry = Utils.findRequiredView(source, R.id.pllIssuedCountry, "method 'onClick'");
    viewPllIssuedCountry.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewPllNationality = Utils.findRequiredView(source, R.id.pllNationality, "method 'onClick'");
    viewPllNationality.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewPllBirth = Utils.findRequiredView(source, R.id.pllBirth, "method 'onClick'");
    viewPllBirth.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewPllValidDocuments = Utils.findRequiredView(source, R.id.pllValidDocuments, "method 'onClick'");
    viewPllValidDocuments.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewBtnSave = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    viewBtnSave.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTravelerActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields read null, so no code may touch them once unbind has
    // run.
    target.mToolbar = null;
    target.mTvRight = null;
    target.mCbMan = null;
    target.mCbWomen = null;
    target.mCbTraveler = null;
    target.mCetEnName = null;
    target.mCetSurName = null;
    target.mCetIdNum = null;
    target.mTvBirth = null;
    target.mTvValidDocuments = null;
    target.mTvIssuedCountry = null;
    target.mTvNationality = null;

    // Each anonymous listener captures target, so removing it from the view also drops the view's
    // path back to the activity.
    viewTvIdType.setOnClickListener(null);
    viewTvIdType = null;
    viewPllIssuedCountry.setOnClickListener(null);
    viewPllIssuedCountry = null;
    viewPllNationality.setOnClickListener(null);
    viewPllNationality = null;
    viewPllBirth.setOnClickListener(null);
    viewPllBirth = null;
    viewPllValidDocuments.setOnClickListener(null);
    viewPllValidDocuments = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
