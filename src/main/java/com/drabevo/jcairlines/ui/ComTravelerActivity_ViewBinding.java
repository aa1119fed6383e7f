/*
 * Binds ComTravelerActivity's toolbar and right-hand TextView by id, and routes clicks on
 * tvAddTraveler to its onClick through a debouncing listener. unbind reverses both.
 */
package com.drabevo.jcairlines.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabevo.jcairlines.R;

public class ComTravelerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call throws.
   */
  private ComTravelerActivity target;

  private View viewTvAddTraveler;

  @UiThread
  public ComTravelerActivity_ViewBinding(ComTravelerActivity target) {
    // Looks views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComTravelerActivity_ViewBinding(final ComTravelerActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    // The activity has no field for this view, so this reference exists only so that unbind can
    // remove its listener.
    viewTvAddTraveler = Utils.findRequiredView(source, R.id.tvAddTraveler, "method 'onClick'");
    viewTvAddTraveler.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComTravelerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvRight = null;

    // Removing the listener drops the target that the anonymous listener captured.
    viewTvAddTraveler.setOnClickListener(null);
    viewTvAddTraveler = null;
  }
}
