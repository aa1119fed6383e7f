/*
 * Login screen: takes an email and a password, keeps the login button enabled only while the email
 * is valid and the password is nonempty, and submits the pair through AccountManager. A successful
 * login posts a LoginEvent, returns RESULT_OK and closes the screen, and a registration that comes
 * back with RESULT_OK does the same. The text watchers and the email focus listener all write the
 * same button state. login() repeats the email check and adds a 6 to 20 character password rule
 * before any request is made.
 */
package com.drabevo.jcairlines.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.auth.AccountManager;
import com.drabevo.jcairlines.base.BaseActivity;
import com.drabevo.jcairlines.base.utils.EmailValidator;
import com.drabevo.jcairlines.base.utils.ToastUtils;
import com.drabevo.jcairlines.base.utils.IntentUtils;
import com.drabevo.jcairlines.dao.BaseObserver;
import com.drabevo.jcairlines.dao.retrofit.ErrorThrowable;
import com.drabevo.jcairlines.model.event.LoginEvent;
import com.drabevo.jcairlines.model.response.User;
import com.drabevo.jcairlines.view.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity {

    /**
     * Set and cleared by LoginActivity_ViewBinding; null after unbind.
     */
    @BindView(R.id.etMail)
    ClearEditText mEtMail;
    @BindView(R.id.etPass)
    ClearEditText mEtPass;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each field gets its own EditListener, but both recompute from the two fields' current
        // text, so an edit to either re-evaluates the button.
        mEtMail.addTextChangedListener(new EditListener());
        mEtPass.addTextChangedListener(new EditListener());
        // Runs only when the email field loses focus. An empty email is skipped. An invalid one
        // shows the error toast without touching the button, which the text watcher has already
        // disabled.
        mEtMail.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String mail = mEtMail.getText().toString();
                if (!TextUtils.isEmpty(mail)) {
                    if (!EmailValidator.isValidEmail(mail)) {
                        ToastUtils.showLong(R.string.emailError);
                    } else if (mEtPass.getText().length() != 0) {
                        mBtnLogin.setEnabled(true);
                    } else {
                        mBtnLogin.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar() is not null here because setSupportActionBar was just called.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.login);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @OnClick({R.id.btnLogin, R.id.tvRegister, R.id.tvVisitorsVisit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                //登录
                login();
                break;
            case R.id.tvRegister:
                //注册
                IntentUtils.startActivity(mContext, RegisterActivity.class, null, 20);
                break;
            case R.id.tvVisitorsVisit:
                //游客游览
                finish();
                break;
        }
    }


    private void login() {
        final String userCode = mEtMail.getText().toString();
        String pass = mEtPass.getText().toString();
        // The button is enabled with even a one-character password, so length is checked here.
        // "abcde" (5) and any 21-character password stop at the toast; "abcdef" (6) goes on to the
        // request.
        if (!EmailValidator.isValidEmail(userCode)) {
            ToastUtils.showLong(R.string.emailError);
        } else if (pass.length() < 6 || pass.length() > 20) {
            ToastUtils.showLong(R.string.errorPassLength);
        } else {
            // bindToLifecycle ties the request to this activity's lifecycle so its callbacks do
            // not outlive the screen.
            AccountManager.getInstance().login(userCode, pass).compose(bindToLifecycle()).subscribe(new BaseObserver<User>() {
                @Override
                public void onPrepare() {
                    mProgressDialogUtils.show(R.string.loginIng);
                }

                @Override
                public void onError(ErrorThrowable throwable) {
                    // The dialog opened in onPrepare is dismissed on failure as well, so it cannot
                    // stay on screen.
                    Log.d("result", throwable.msg + "错误");
                    mProgressDialogUtils.dismiss();
                    ToastUtils.showLong(throwable.msg);
                }

                @Override
                public void onSuccess(User data) {
                    // Dialog and toast calls are posted to the UI thread so they run there
                    // whichever thread delivers the callback.
                    runOnUiThread(() -> {
                        mProgressDialogUtils.dismiss();
                        ToastUtils.showLong(R.string.loginSuccess);
                    });
                    EventBus.getDefault().post(new LoginEvent());
                    // The result is set before finish so the caller sees RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    /**
     * 输入框输入事件监听器
     */
    private class EditListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String mail = mEtMail.getText().toString();
            if (EmailValidator.isValidEmail(mail) && mEtPass.getText().length() != 0) {
                mBtnLogin.setEnabled(true);
            } else {
                mBtnLogin.setEnabled(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request 20 closes this screen; other results keep the user here.
        if (resultCode == RESULT_OK) {
            if (20 == requestCode) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
