/*
 * Connects HomeMenuDialogFragment to its layout: the constructor looks up four fields in the
 * source view and routes clicks on four views to the fragment's onClick, and unbind undoes all of
 * it. The view references kept here exist so unbind can remove the listeners.
 */
package com.drabevo.jcairlines.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabevo.jcairlines.R;

public class HomeMenuDialogFragment_ViewBinding implements Unbinder {
	private HomeMenuDialogFragment target;

	private View viewLlHomeMenuIv;
	private View viewTvChinese;
	private View viewTvEnglish;
	private View viewVClose;

	@UiThread
	public HomeMenuDialogFragment_ViewBinding(final HomeMenuDialogFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing or the view has another type, so a
		// layout mismatch fails at binding time rather than later.
		target.mRvHomeMenu = Utils.findRequiredViewAsType(source, R.id.rvHomeMenu, "field 'mRvHomeMenu'", RecyclerView.class);
		target.mLlLanguageContent = Utils.findRequiredViewAsType(source, R.id.llLanguageContent, "field 'mLlLanguageContent'", LinearLayout.class);
		// One lookup serves both the field and the click listener.
		view = Utils.findRequiredView(source, R.id.tvChinese, "field 'mTvChinese' and method 'onClick'");
		target.mTvChinese = Utils.castView(view, R.id.tvChinese, "field 'mTvChinese'", TextView.class);
		viewTvChinese = view;
		// DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvEnglish, "field 'mTvEnglish' and method 'onClick'");
		target.mTvEnglish = Utils.castView(view, R.id.tvEnglish, "field 'mTvEnglish'", TextView.class);
		viewTvEnglish = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		// llHomeMenuIv and vClose are bound for clicks only; the fragment keeps no field for them.
		view = Utils.findRequiredView(source, R.id.llHomeMenuIv, "method 'onClick'");
		viewLlHomeMenuIv = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.vClose, "method 'onClick'");
		viewVClose = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeMenuDialogFragment target = this.target;
		// A second unbind throws, because target is cleared on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRvHomeMenu = null;
		target.mLlLanguageContent = null;
		target.mTvChinese = null;
		target.mTvEnglish = null;

		// Removing each listener drops the reference it holds to the fragment.
		viewTvChinese.setOnClickListener(null);
		viewTvChinese = null;
		viewTvEnglish.setOnClickListener(null);
		viewTvEnglish = null;
		viewLlHomeMenuIv.setOnClickListener(null);
		viewLlHomeMenuIv = null;
		viewVClose.setOnClickListener(null);
		viewVClose = null;
	}
}
