/*
 * Shows a full-screen menu dialog of seven entries, each an icon and title from two parallel
 * arrays, and routes a tap on an entry by its position: account or login, close, web pages whose
 * URLs come from GlobalParams, or a language panel. GlobalParams is fetched once in initViews and
 * cached in globalParams; each web entry uses the cache when it is set and otherwise fetches again
 * and opens the page from the callback. Opening the language panel reads the "internation"
 * preference into language; picking the other language writes the preference, copies it into
 * SessionHolder.sessionContext, switches the resources' locale and posts ChangeLanguageEvent.
 */
package com.drabevo.jcairlines.view.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.app.App;
import com.drabevo.jcairlines.app.SessionHolder;
import com.drabevo.jcairlines.auth.AccountManager;
import com.drabevo.jcairlines.base.BaseDialogFragment;
import com.drabevo.jcairlines.base.utils.IntentUtils;
import com.drabevo.jcairlines.base.utils.PreferenceHelper;
import com.drabevo.jcairlines.model.HomeNavigation;
import com.drabevo.jcairlines.model.event.ChangeLanguageEvent;
import com.drabevo.jcairlines.model.response.GlobalParams;
import com.drabevo.jcairlines.ui.MyAccountActivity;
import com.drabevo.jcairlines.ui.WebActivity;
import com.drabevo.jcairlines.ui.user.LoginActivity;
import com.drabevo.jcairlines.view.adapter.HomeMenuAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeMenuDialogFragment extends BaseDialogFragment {

    @BindView(R.id.rvHomeMenu)
    RecyclerView mRvHomeMenu;

    public HomeMenuAdapter menuAdapter;
    /**
     * The order here, the titles array in initViews and the case numbers in onItemClick must line
     * up: index i is both a row and its action.
     */
    private int[] menuIcons = {R.drawable.myaccount,
            R.drawable.homemenu,
            R.drawable.myflight,
            R.drawable.myitinerary,
            R.drawable.contactus,
            R.drawable.aboutus,
            R.drawable.language};

    /**
     * Assigned only when menu position 6 opens the language panel; the tvChinese and tvEnglish
     * handlers compare against it.
     */
    String language;
    PreferenceHelper prefs;
    @BindView(R.id.tvChinese)
    TextView mTvChinese;
    @BindView(R.id.tvEnglish)
    TextView mTvEnglish;
    @BindView(R.id.llLanguageContent)
    LinearLayout mLlLanguageContent;

    /**
     * Null until a GlobalParams fetch succeeds; once set it is reused by every web entry.
     */
    GlobalParams globalParams;

    public static HomeMenuDialogFragment newInstance() {
        return new HomeMenuDialogFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_home_menu;
    }

    @Override
    protected void initViews(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Tied to the fragment's lifecycle by bindToLifecycle; this result is only cached, and no
        // page opens until an entry is tapped.
        AccountManager.getInstance().getGlobalParams()
                .compose(this.bindToLifecycle())
                .subscribe(bindResult(new ResultCallback<GlobalParams>() {
                    @Override
                    public void onResult(GlobalParams data) {
                        setGlobalParams(data);
                    }
                }));
        prefs = App.getPreferences();
        // 标题
        String titles[] = {getString(R.string.my_account),
                getString(R.string.home),
                getString(R.string.my_flight),
                getString(R.string.my_itinerary),
                getString(R.string.contact_us),
                getString(R.string.about_us),
                getString(R.string.language)};

        // titles[i] is paired with menuIcons[i], so titles needs at least as many entries as
        // menuIcons; both have seven.
        List actionList = new ArrayList();
        for (int i = 0; i < menuIcons.length; i++) {
            actionList.add(new HomeNavigation(menuIcons[i], titles[i]));
        }
        menuAdapter = new HomeMenuAdapter(actionList);
        menuAdapter.openLoadAnimation();
        mRvHomeMenu.setAdapter(menuAdapter);
        mRvHomeMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvHomeMenu.setFocusable(false);
        // Taps are handled by a touch listener on the RecyclerView, and the item position alone
        // picks the action.
        mRvHomeMenu.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        // Both branches dismiss the menu first; signed-in users go to their
                        // account, others to login.
                        if (AccountManager.getInstance().isLoggedIn()){
                            dismiss();
                            IntentUtils.startActivity(context, MyAccountActivity.class);
                        }else {
                            dismiss();
                            IntentUtils.startActivity(context, LoginActivity.class);
                        }
                        break;
                    // The home entry only closes the menu.
                    case 1:
                        dismiss();
                        break;
                    // Unlike positions 0 and 1, the web entries open their page without dismissing
                    // the menu.
                    case 2:
                        // When the cache is empty the page opens from the fetch callback, which
                        // also fills the cache for later taps; if the lifecycle binding ends the
                        // subscription first, no page opens.
                        if (globalParams == null){
                            AccountManager.getInstance().getGlobalParams()
                                    .compose(bindToLifecycle())
                                    .subscribe(bindResult(new ResultCallback<GlobalParams>() {
                                        @Override
                                        public void onResult(GlobalParams data) {
                                            globalParams = data;
                                            IntentUtils.startActivity(context, WebActivity.class,
                                                    WebActivity.buildBundle(globalParams.jcFilghtUrl));
                                        }
                                    }));
                        }else {
                            IntentUtils.startActivity(context, WebActivity.class,
                                    WebActivity.buildBundle(globalParams.jcFilghtUrl));
                        }
                        break;
                    case 3:
                        // My itinerary needs a signed-in user; otherwise login opens and the menu
                        // stays up.
                        if (AccountManager.getInstance().isLoggedIn()){
                            if (globalParams == null){
                                AccountManager.getInstance().getGlobalParams()
                                        .compose(bindToLifecycle())
                                        .subscribe(bindResult(new ResultCallback<GlobalParams>() {
                                            @Override
                                            public void onResult(GlobalParams data) {
                                                globalParams = data;
                                                IntentUtils.startActivity(context, WebActivity.class,
                                                        WebActivity.buildBundle(globalParams.jcMyTripUrl));
                                            }
                                        }));
                            }else {
                                IntentUtils.startActivity(context, WebActivity.class,
                                        WebActivity.buildBundle(globalParams.jcMyTripUrl));
                            }
                        }else {
                            IntentUtils.startActivity(context, LoginActivity.class);
                        }
                        break;
                    case 4:
                        // Same cache-or-fetch pattern as position 2, using the contact URL.
                        if (globalParams == null){
                            AccountManager.getInstance().getGlobalParams()
                                    .compose(bindToLifecycle())
                                    .subscribe(bindResult(new ResultCallback<GlobalParams>() {
                                        @Override
                                        public void onResult(GlobalParams data) {
                                            globalParams = data;
                                            IntentUtils.startActivity(context, WebActivity.class,
                                                    WebActivity.buildBundle(globalParams.jcContactUrl));
                                        }
                                    }));
                        }else {
                            IntentUtils.startActivity(context, WebActivity.class,
                                    WebActivity.buildBundle(globalParams.jcContactUrl));
                        }
                        break;
                    case 5:
                        // Same pattern again, using the about URL.
                        if (globalParams == null){
                            AccountManager.getInstance().getGlobalParams()
                                    .compose(bindToLifecycle())
                                    .subscribe(bindResult(new ResultCallback<GlobalParams>() {
                                        @Override
                                        public void onResult(GlobalParams data) {
                                            globalParams = data;
                                            IntentUtils.startActivity(context, WebActivity.class,
                                                    WebActivity.buildBundle(globalParams.jcAboutUrl));
                                        }
                                    }));
                        }else {
                            IntentUtils.startActivity(context, WebActivity.class,
                                    WebActivity.buildBundle(globalParams.jcAboutUrl));
                        }
                        break;
                    case 6:
                        // Reread on every opening so the highlight and the click handlers follow
                        // the stored preference rather than an older copy.
                        language = prefs.getString("internation");
                        updateLanguageColors(language);
                        mLlLanguageContent.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Called only from the fetch in initViews; the tap handlers assign globalParams directly.
     */
    private void setGlobalParams(GlobalParams data){
        this.globalParams = data;
    }

    private void updateLanguageColors(String type){
        // "0" highlights Chinese with colorPrimary and dims English; any other value, not just
        // "1", highlights English.
        if (type.equals("0")){
            mTvChinese.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            mTvEnglish.setTextColor(context.getResources().getColor(R.color.textTipsColor));
        }else {
            mTvChinese.setTextColor(context.getResources().getColor(R.color.textTipsColor));
            mTvEnglish.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * 切换界面语言："0" 为中文，其余为英文
     */
    public void changeLanguage(String language) {
        // Changes only the locale in these Resources' configuration; text already on screen keeps
        // its old strings until it is set again.
        Resources resources = getResources();// 获得res资源对象
        DisplayMetrics dm = resources.getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。
        Configuration config = resources.getConfiguration();// 获得设置对象

        // Only "0" selects Chinese; every other value falls to English.
        if (language.equals("0")) {
            config.locale = new Locale("zh");
        } else {
            config.locale = new Locale("en");
        }
        resources.updateConfiguration(config, dm);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied after super.onStart(), which shows the dialog; getDialog()
        // is null when the fragment is not used as a dialog, hence the check.
        Dialog dialog = HomeMenuDialogFragment.this.getDialog();
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setWindowAnimations(R.style.AnimRight);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // MATCH_PARENT in both directions makes the dialog fill the screen, and the
            // transparent background set above removes the default dialog frame behind the layout.
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * llHomeMenuIv closes the whole menu, while vClose only hides the language panel and leaves
     * the menu open.
     */
    @OnClick({R.id.llHomeMenuIv, R.id.vClose, R.id.tvChinese, R.id.tvEnglish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llHomeMenuIv:
                dismiss();
                break;
            case R.id.vClose:
                mLlLanguageContent.setVisibility(View.GONE);
                break;
            case R.id.tvChinese:
                // Picking the language already in use skips the update and just closes; with
                // language "1", a tap here stores "0", sets the session value, switches to the zh
                // locale and posts the event before closing.
                if (language.equals("1")){
                    // The value is written first, then read back, so preferences and
                    // SessionHolder.sessionContext hold the same value.
                    prefs.putString("internation", "0");
                    language = App.getPreferences().getString("internation");
                    SessionHolder.sessionContext.internation = language;
                    changeLanguage(language);
                    // 通知语言已切换
                    EventBus.getDefault().post(new ChangeLanguageEvent());
                };
                // Both picks hide the panel and dismiss the menu whatever the previous language
                // was.
                mLlLanguageContent.setVisibility(View.GONE);
                dismiss();
                break;
            case R.id.tvEnglish:
                // Mirror of the Chinese case: only a switch from "0" stores "1" and notifies.
                if (language.equals("0")){
                    prefs.putString("internation", "1");
                    language = App.getPreferences().getString("internation");
                    SessionHolder.sessionContext.internation = language;
                    changeLanguage(language);
                    // 通知语言已切换
                    EventBus.getDefault().post(new ChangeLanguageEvent());
                };
                mLlLanguageContent.setVisibility(View.GONE);
                dismiss();
                break;
        }
    }
}
