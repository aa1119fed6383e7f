/*
 * Home screen that acts on the clicked view's id. The login row opens the account or login screen
 * depending on AccountManager's state, and the menu row opens a dialog. The flight and itinerary
 * rows fetch GlobalParams and open its url in WebActivity. Between the register in initView and
 * the unregister in onDestroy, login and language events rewrite the header text through
 * showLogin.
 */
package com.drabevo.jcairlines.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.app.App;
import com.drabevo.jcairlines.auth.AccountManager;
import com.drabevo.jcairlines.base.BaseActivity;
import com.drabevo.jcairlines.base.BaseFuncActivity;
import com.drabevo.jcairlines.base.utils.EmailValidator;
import com.drabevo.jcairlines.base.utils.IntentUtils;
import com.drabevo.jcairlines.model.event.ChangeLanguageEvent;
import com.drabevo.jcairlines.model.event.LoginEvent;
import com.drabevo.jcairlines.model.response.GlobalParams;
import com.drabevo.jcairlines.model.response.User;
import com.drabevo.jcairlines.ui.user.LoginActivity;
import com.drabevo.jcairlines.view.dialog.HomeMenuDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: login or my account, the home menu, my flight and my itinerary.
 */
public class MainActivity extends BaseActivity {

    /**
     * Holds the login prompt or the user's name, and only showLogin writes it.
     */
    TextView mTvLogin;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering comes before showLogin so that events posted from now on reach this screen.
        // It must be matched by the unregister in onDestroy, or the bus keeps delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        showLogin();
    }

    @Override
    protected void initToolbar() {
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

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * An id that is not listed falls through the switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLogin:
                // Login state is read at click time, so a login made elsewhere changes the target
                // screen without this one being refreshed.
                IntentUtils.startActivity(mContext, AccountManager.getInstance().isLoggedIn() ? MyAccountActivity.class : LoginActivity.class);
                break;
            case R.id.llMenuIv:
                HomeMenuDialogFragment.newInstance().show(getSupportFragmentManager(), "HomeMenuDialogFragment");
                break;
            case R.id.llHomeFlight:
                // Unlike the itinerary row, the flight row needs no login.
                openPage(false);
                break;
            case R.id.llHomeItinerary:
                // My itinerary needs a login first.
                if (AccountManager.getInstance().isLoggedIn()) {
                    openPage(true);
                } else {
                    IntentUtils.startActivity(mContext, LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Fetches GlobalParams on every tap instead of caching them. bindToLifecycle ties the
     * subscription to this activity, so a reply that comes after the screen closes opens nothing.
     * Only the success path is written here: it picks jcMyTripUrl when itinerary is true and
     * jcFilghtUrl otherwise.
     */
    private void openPage(final boolean itinerary) {
        AccountManager.getInstance().getGlobalParams()
                .compose(this.<GlobalParams>bindToLifecycle())
                .subscribe(getNotProSubscribe(new BaseFuncActivity.SuccessCallback<GlobalParams>() {
                    @Override
                    public void onSuccess(GlobalParams globalParams) {
                        IntentUtils.startActivity(mContext, WebActivity.class,
                                WebActivity.buildBundle(itinerary ? globalParams.jcMyTripUrl : globalParams.jcFilghtUrl));
                    }
                }));
    }

    /**
     * The user's name when logged in, otherwise the login prompt. As in MyAccountActivity, the
     * surname comes first when the "internation" preference is "0", otherwise enName comes first.
     */
    private void showLogin() {
        // A null user is the logged-out case. The name is rebuilt from the cached user on every
        // call, so an edited profile shows after the next call.
        User user = AccountManager.getInstance().getUser();
        if (user == null) {
            mTvLogin.setText(R.string.login);
        } else if (App.getPreferences().getString("internation").equals("0")) {
            mTvLogin.setText(EmailValidator.formatName(user.surname) + " " + EmailValidator.formatName(user.enName));
        } else {
            mTvLogin.setText(EmailValidator.formatName(user.enName) + " " + EmailValidator.formatName(user.surname));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // ThreadMode.MAIN delivers on the main thread whichever thread posted the event, so the
        // TextView can be set directly.
        showLogin();
    }

    /**
     * The texts are read again from the resources, whose language the menu has just changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLanguageEvent(ChangeLanguageEvent event) {
        ((TextView) findViewById(R.id.tvHomeTitle)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.tvHomeFlight)).setText(R.string.my_flight);
        ((TextView) findViewById(R.id.tvHomeItinerary)).setText(R.string.my_itinerary);
        // Called last because the login prompt is itself a string resource and must follow the new
        // language.
        showLogin();
    }
}
