/*
 * Shows the account screen: the user's name, rows to edit personal data and open the
 * common-passenger page, and a logout button. On start it fetches the user only if AccountManager
 * reports a login, and it separately requests GlobalParams, caching them in mGlobalParams. The
 * passenger row uses the cached params, or fetches them on demand, then opens WebActivity with
 * jcPassengerUrl. When the data screen returns OK under REQUEST_CODE_EDITMYDATA, the name is
 * redrawn from the user stored in AccountManager. The "internation" preference puts the surname
 * first when "0" and the given name first otherwise.
 */
package com.drabevo.jcairlines.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.auth.AccountManager;
import com.drabevo.jcairlines.auth.AuthRepository;
import com.drabevo.jcairlines.app.App;
import com.drabevo.jcairlines.base.BaseActivity;
import com.drabevo.jcairlines.base.BaseFuncActivity;
import com.drabevo.jcairlines.base.utils.EmailValidator;
import com.drabevo.jcairlines.base.utils.IntentUtils;
import com.drabevo.jcairlines.base.utils.NetworkUtils;
import com.drabevo.jcairlines.base.utils.ToastUtils;
import com.drabevo.jcairlines.dao.BaseObserver;
import com.drabevo.jcairlines.dao.retrofit.ErrorThrowable;
import com.drabevo.jcairlines.model.response.GlobalParams;
import com.drabevo.jcairlines.model.response.User;

/**
 * @description 我的账户
 */
public class MyAccountActivity extends BaseActivity {
    /**
     * Passed when MyDataActivity is started and matched in onActivityResult to know when to redraw
     * the name.
     */
    public static final int REQUEST_CODE_EDITMYDATA = 16;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tvRight)
    TextView mTvRight;

    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    /**
     * Null until a getGlobalParams subscription succeeds; the pllComTra click checks it to decide
     * whether to fetch first.
     */
    private GlobalParams mGlobalParams;
    /**
     * Read back from AccountManager after saving, so the shown name always comes from the stored
     * user.
     */
    private User mUser;

    private boolean isLogin() {
        return AccountManager.getInstance().isLoggedIn();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        // Without a login no user fetch is made, and mTvUserName keeps whatever the layout gives
        // it.
        if (isLogin()){
                getData();
            }
        // Requested whether or not the user is logged in; bindToLifecycle ends the subscription
        // when the activity's lifecycle ends.
        AccountManager.getInstance()
                .getGlobalParams()
                .compose(bindToLifecycle())
                .subscribe(getNotProSubscribe(new BaseFuncActivity.SuccessCallback<GlobalParams>() {
                    @Override
                    public void onSuccess(GlobalParams globalParams) {
                        mGlobalParams=globalParams;
                    }
                }));
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.my_account);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @OnClick({R.id.pllMyData,R.id.pllComTra,R.id.btnLogOut})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pllMyData:
                //我的数据
                if(NetworkUtils.isNetworkAvailable(mContext)) {
                    // A request code is passed so that onActivityResult can refresh the name when
                    // the data screen returns.
                    IntentUtils.startActivity(mContext, MyDataActivity.class,null,MyAccountActivity.REQUEST_CODE_EDITMYDATA);
                }else {
                    ToastUtils.showLong(getString(R.string.no_network));
                }
                break;
            case R.id.pllComTra:
                //常用旅客
                if (mGlobalParams==null){
                    AccountManager.getInstance()
                            .getGlobalParams()
                            .compose(bindToLifecycle())
                            .subscribe(getNotProSubscribe(new BaseFuncActivity.SuccessCallback<GlobalParams>() {
                                @Override
                                public void onSuccess(GlobalParams globalParams) {
                                    // Also fills the cache, so later taps open the page without
                                    // another fetch.
                                    mGlobalParams=globalParams;
                                    IntentUtils.startActivity(mContext, WebActivity.class, WebActivity.buildBundle(mGlobalParams.jcPassengerUrl));

                                }
                            }));
                }else {
                    IntentUtils.startActivity(mContext, WebActivity.class, WebActivity.buildBundle(mGlobalParams.jcPassengerUrl));

                }

                break;
            case R.id.btnLogOut:
                //退出登录
                if(NetworkUtils.isNetworkAvailable(mContext)) {
                    // logout() is not awaited: finish() closes this screen right after the call
                    // returns.
                    AccountManager.getInstance().logout();
                    finish();
                }else {
                    ToastUtils.showLong(getString(R.string.no_network));
                }
                break;

        }
    }
    private void getData(){
        AuthRepository.getInstance()
                .fetchUser()
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<User>() {
                    @Override
                    public void onPrepare() {
                    }

                    @Override
                    public void onError(ErrorThrowable throwable) {
                        // On failure the message is logged and toasted, and the name row is left
                        // unchanged.
                        Log.d("result", throwable.msg +"错误");
                        ToastUtils.showLong(throwable.msg);
                    }

                    @Override
                    public void onSuccess(User user) {
                        // Saved first and then read back, so mUser is the copy AccountManager
                        // holds.
                        AccountManager.getInstance().saveUser(user);
                        mUser=AccountManager.getInstance().getUser();
                        // When "0": formatName(surname) + " " + formatName(enName); otherwise the
                        // two parts swap order.
                        if(App.getPreferences().getString("internation").equals("0")){
                            mTvUserName.setText(EmailValidator.formatName(mUser.surname)+" "+EmailValidator.formatName(mUser.enName)+"");
                        }else {
                            mTvUserName.setText(EmailValidator.formatName(mUser.enName)+" "+EmailValidator.formatName(mUser.surname)+"");
                        }
                    }
                });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Only an OK result for REQUEST_CODE_EDITMYDATA redraws; it re-reads the stored user
            // rather than fetching again.
            if(resultCode==RESULT_OK){
                if (REQUEST_CODE_EDITMYDATA==requestCode){
                    mUser=AccountManager.getInstance().getUser();
                    // Same name order rule as getData's success path.
                    if(App.getPreferences().getString("internation").equals("0")){
                        mTvUserName.setText(EmailValidator.formatName(mUser.surname)+" "+EmailValidator.formatName(mUser.enName)+"");
                    }else {
                        mTvUserName.setText(EmailValidator.formatName(mUser.enName)+" "+EmailValidator.formatName(mUser.surname)+"");
                    }
                }
            }
    }
}
