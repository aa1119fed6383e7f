/*
 * Binds the account screen's toolbar, right-hand text view and user-name label into
 * MyAccountActivity's fields. It routes clicks on the my-data row, the second row and the log-out
 * button to the activity's single onClick, which tells them apart by view id. unbind later
 * releases every reference the binding set.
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

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private MyAccountActivity target;

  private View pllMyDataView;
  private View pllComTraView;
  private View btnLogOutView;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Looks up views in the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the stated class; the quoted text names
    // the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pllMyData, "method 'onClick'");
    pllMyDataView = view;
    // The debouncing listener drops a click that comes before the previous one has been reset, so
    // near-simultaneous taps run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pllComTra, "method 'onClick'");
    pllComTraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogOut, "method 'onClick'");
    btnLogOutView = view;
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
    MyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvRight = null;
    target.mTvUserName = null;

    // The stored views exist only so their listeners can be detached here.
    pllMyDataView.setOnClickListener(null);
    pllMyDataView = null;
    pllComTraView.setOnClickListener(null);
    pllComTraView = null;
    btnLogOutView.setOnClickListener(null);
    btnLogOutView = null;
  }
}
