/*
 * Gives subclasses a fixed startup order: pending transition, extras, loading dialog, content
 * layout, view binding, toolbar, then initView. onDestroy undoes the dialog, the stack entry and
 * the binding before the framework's own teardown.
 */
package com.drabevo.jcairlines.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.base.utils.LoadingDialog;

/**
 * The app's activities: the content layout, its bound views, the toolbar, then the views, with
 * the activity kept on ActivityStack while it lives.
 */
public abstract class BaseActivity extends BaseFuncActivity {

    public enum TransitionMode {
        RIGHT
    }

    protected Context mContext;
    protected LoadingDialog mProgressDialogUtils;
    private Unbinder unbinder;

    protected abstract int getContentViewLayoutID();

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initToolbar();

    protected abstract boolean toggleOverridePendingTransition();

    protected abstract TransitionMode getOverridePendingTransitionMode();

    protected abstract View getLoadingTargetView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (toggleOverridePendingTransition() && getOverridePendingTransitionMode() == TransitionMode.RIGHT) {
            // Applied only when the subclass asks for it and picks RIGHT.
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityStack.getInstance().push(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Called only when the intent carries extras, so subclasses may assume a non-null
            // bundle.
            getBundleExtras(extras);
        }
        mProgressDialogUtils = new LoadingDialog(this);
        setContentView(getContentViewLayoutID());
        // Must follow setContentView, since binding looks views up in the layout just set;
        // initToolbar and initView then find them bound.
        unbinder = ButterKnife.bind(this);
        initToolbar();
        initView(savedInstanceState);
    }

    /**
     * The toolbar's up arrow acts as the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Assumes onCreate completed, since both the dialog and the unbinder are created there.
        mProgressDialogUtils.dismiss();
        ActivityStack.getInstance().remove(this);
        unbinder.unbind();
        super.onDestroy();
    }
}
