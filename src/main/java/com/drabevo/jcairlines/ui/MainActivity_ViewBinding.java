/*
 * Binds MainActivity's mTvLogin field and four click targets by id, forwarding every click through
 * a debouncing listener to MainActivity.onClick, and clears all of them in unbind. tvLogin serves
 * as both a field and a click source, so it is looked up once and reused for both.
 */
package com.drabevo.jcairlines.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabevo.jcairlines.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which makes a second unbind throw.
   */
  private MainActivity target;

  private View viewTvLogin;

  private View viewLlMenuIv;

  private View viewLlHomeFlight;

  private View viewLlHomeItinerary;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // One local is reused for each lookup; each result is copied into its own view field before
    // the next lookup overwrites it.
    View view;
    // The description names both the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'mTvLogin' and method 'onClick'");
    // castView fails with the field name if the view found is not a TextView.
    target.mTvLogin = Utils.castView(view, R.id.tvLogin, "field 'mTvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is bound for this view; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.llMenuIv, "method 'onClick'");
    viewLlMenuIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHomeFlight, "method 'onClick'");
    viewLlHomeFlight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHomeItinerary, "method 'onClick'");
    viewLlHomeItinerary = view;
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
    MainActivity target = this.target;
    // A second unbind call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mTvLogin is the only activity field this binding sets, so it is the only one cleared.
    target.mTvLogin = null;

    // Removing each listener releases the target it captured before the view reference is dropped.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewLlMenuIv.setOnClickListener(null);
    viewLlMenuIv = null;
    viewLlHomeFlight.setOnClickListener(null);
    viewLlHomeFlight = null;
    viewLlHomeItinerary.setOnClickListener(null);
    viewLlHomeItinerary = null;
  }
}
