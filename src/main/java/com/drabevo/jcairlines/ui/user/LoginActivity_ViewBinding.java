/*
 * Binds LoginActivity's two input fields, toolbar and login button, and routes clicks on the login
 * button, the register link and the visitor link to onViewClicked. unbind nulls the activity's
 * fields and removes the three click listeners.
 */
package com.drabevo.jcairlines.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.view.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept so unbind can detach the listeners; the register and visitor views have no activity
     * field to reach them through.
     */
    private View btnLoginView;
    private View tvRegisterView;
    private View tvVisitorsVisitView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.mEtMail = Utils.findRequiredViewAsType(source, R.id.etMail, "field 'mEtMail'", ClearEditText.class);
        target.mEtPass = Utils.findRequiredViewAsType(source, R.id.etPass, "field 'mEtPass'", ClearEditText.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        View view;
        // Found as a plain View first so one reference serves the cast field, the listener and the
        // saved copy for unbind.
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'mBtnLogin' and method 'onViewClicked'");
        target.mBtnLogin = Utils.castView(view, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
        btnLoginView = view;
        // The debouncing listener ignores further taps until the main thread has handled the
        // current one, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVisitorsVisit, "method 'onViewClicked'");
        tvVisitorsVisitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Throws on a second call rather than nulling twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtMail = null;
        target.mEtPass = null;
        target.mToolbar = null;
        target.mBtnLogin = null;

        // Listeners are removed through the saved views, since the activity's fields were just
        // nulled and two of the views never had one.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvVisitorsVisitView.setOnClickListener(null);
        tvVisitorsVisitView = null;
    }
}
