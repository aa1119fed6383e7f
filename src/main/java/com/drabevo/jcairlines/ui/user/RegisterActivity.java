/*
 * Drives a three-step registration form: login details (email and two password fields), then
 * profile (names, gender, nationality, birthday), then contact details (phone, area code, consent
 * checkbox). The current step is not stored in a field. It is read from which of the three step
 * title views is VISIBLE. The toolbar back arrow, the text watchers and register() all test that
 * same visibility pattern. The Next button's enabled state is recomputed by text watchers, the
 * email availability check and the consent checkbox. register() either validates and moves forward
 * one step or, on the last step, submits the account and finishes with RESULT_OK.
 */
package com.drabevo.jcairlines.ui.user;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.app.SessionHolder;
import com.drabevo.jcairlines.auth.AccountManager;
import com.drabevo.jcairlines.auth.AuthRepository;
import com.drabevo.jcairlines.base.BaseActivity;
import com.drabevo.jcairlines.base.utils.AppUtils;
import com.drabevo.jcairlines.base.utils.EmailValidator;
import com.drabevo.jcairlines.base.utils.IntentUtils;
import com.drabevo.jcairlines.base.utils.PasswordMaskTransformation;
import com.drabevo.jcairlines.base.utils.ToastUtils;
import com.drabevo.jcairlines.dao.BaseObserver;
import com.drabevo.jcairlines.dao.retrofit.ErrorThrowable;
import com.drabevo.jcairlines.model.Nationality;
import com.drabevo.jcairlines.model.event.LoginEvent;
import com.drabevo.jcairlines.model.response.GlobalParams;
import com.drabevo.jcairlines.model.response.Register;
import com.drabevo.jcairlines.model.response.User;
import com.drabevo.jcairlines.ui.WebActivity;
import com.drabevo.jcairlines.view.widget.ClearEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * Step one shows the login title with the profile and contact titles INVISIBLE; step two and step
 * three each show only their own title. Every step change sets the title, its content panel, the
 * connecting line colours and the step icon together, so any new transition must update all of
 * them or later checks will match no step.
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.etFirstName)
    ClearEditText mEtFirstName;
    @BindView(R.id.etLastName)
    ClearEditText mEtLastName;
    @BindView(R.id.cbMan)
    CheckBox mCbMan;
    @BindView(R.id.cbWomen)
    CheckBox mCbWomen;
    @BindView(R.id.tvNationality)
    TextView mTvNationality;
    @BindView(R.id.tvBirthday)
    TextView mTvBirthday;
    @BindView(R.id.etPhone)
    ClearEditText mEtPhone;
    @BindView(R.id.btnNext)
    Button mBtnNext;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.line3)
    View mLine3;
    @BindView(R.id.cbRed)
    CheckBox mCbRed;
    /**
     * Mirrors whether the step-three conditions hold (phone not empty and consent box checked),
     * and is updated at the same points as the Next button.
     */
    private boolean mIsVerification;
    /**
     * Filled from the nationality chooser result; step two will not advance while it is null, so
     * submission can read its country code without a null check.
     */
    private Nationality mNationality;
    /**
     * Both codes open the same chooser activity; onActivityResult uses the code to decide whether
     * the picked entry becomes the nationality or the phone area code.
     */
    public static final int REQUEST_CODE_NATIONALITY = 16;
    public static final int REQUEST_CODE_AREA_CODE = 17;
    @BindView(R.id.ivTwo)
    ImageView mIvTwo;
    @BindView(R.id.ivThree)
    ImageView mIvThree;
    @BindView(R.id.tvLoginInfo)
    TextView mTvLoginInfo;
    @BindView(R.id.tvMyProfile)
    TextView mTvMyProfile;
    @BindView(R.id.tvContactInformation)
    TextView mTvContactInformation;
    @BindView(R.id.llLoginInfo)
    LinearLayout mLlLoginInfo;
    @BindView(R.id.llMyProfile)
    LinearLayout mLlMyProfile;
    @BindView(R.id.llContactInformation)
    LinearLayout mLlContactInformation;
    @BindView(R.id.tvCountry)
    TextView mTvCountry;
    @BindView(R.id.etMail)
    ClearEditText mEtMail;
    @BindView(R.id.etPass)
    ClearEditText mEtPass;
    @BindView(R.id.etAgainPass)
    ClearEditText mEtAgainPass;
    /**
     * Picked phone area code entry; submission is refused with a toast while this is null.
     */
    private Nationality mNationalityAreaCode;
    /**
     * Built once in initView with its date range set, and shown each time the birthday view is
     * tapped.
     */
    private DatePickerDialog dpd;
    /**
     * Last date delivered by the picker; month is the zero-based value the picker passes.
     */
    private int year;
    private int month;
    private int day;
    @BindView(R.id.tvPrivacyTreaty)
    TextView mTvPrivacyTreaty;
    @BindView(R.id.tvServiceTreaty)
    TextView mTvServiceTreaty;
    /**
     * Result of the last server availability check for the email: false until a check succeeds and
     * reset to false on a failed check; step one's Next button needs it true.
     */
    private boolean mIsCorrectEmail;
    /**
     * Loaded asynchronously in initView and stays null until that load completes, so the policy
     * links reload it on demand.
     */
    private GlobalParams mGlobalParams;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initToolbar() {
        // The toolbar must be installed as the action bar before getSupportActionBar() can return
        // it for the up arrow and title.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.registerTitle);
        // Back moves one step backward instead of leaving, and closes the screen only from step
        // one.
        mToolbar.setNavigationOnClickListener(v -> {
                    if (mTvLoginInfo.getVisibility() == View.VISIBLE && mTvMyProfile.getVisibility() == View.INVISIBLE && mTvContactInformation.getVisibility() == View.INVISIBLE) {
                        finish();
                    }
                    //返回上一步的选项卡
                    if (mTvLoginInfo.getVisibility() == View.INVISIBLE && mTvMyProfile.getVisibility() == View.VISIBLE && mTvContactInformation.getVisibility() == View.INVISIBLE) {
                        mTvLoginInfo.setVisibility(View.VISIBLE);
                        mLlLoginInfo.setVisibility(View.VISIBLE);
                        mLlMyProfile.setVisibility(View.GONE);
                        mTvMyProfile.setVisibility(View.INVISIBLE);
                        mLine1.setBackgroundColor(getResources().getColor(R.color.grayLine));
                        mIvTwo.setImageResource(R.drawable.ic_two_f);
                        mBtnNext.setEnabled(true);
                    }

                    // This block must follow the step-two block: going from step three to two
                    // leaves the step-two pattern, and if this block ran first the step-two block
                    // would then match too and jump straight to step one in a single press.
                    if (mTvLoginInfo.getVisibility() == View.INVISIBLE && mTvMyProfile.getVisibility() == View.INVISIBLE && mTvContactInformation.getVisibility() == View.VISIBLE) {
                        mLlMyProfile.setVisibility(View.VISIBLE);
                        mTvMyProfile.setVisibility(View.VISIBLE);
                        mLlContactInformation.setVisibility(View.GONE);
                        mTvContactInformation.setVisibility(View.INVISIBLE);
                        mLine2.setBackgroundColor(getResources().getColor(R.color.grayLine));
                        mLine3.setBackgroundColor(getResources().getColor(R.color.grayLine));
                        mIvThree.setImageResource(R.drawable.ic_three_f);
                        mBtnNext.setEnabled(true);
                        mBtnNext.setText(getString(R.string.next_step));
                    }


                }


        );
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * Wires all listeners once. The Next button's state is driven entirely by these callbacks and
     * by register().
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //监听选中，判断复选框框是否选中，来决定按钮是否能点，并控制全局变量变化
        mCbRed.setOnCheckedChangeListener((view, isChecked) -> {

            // The consent box only enables Next together with a non-empty phone. For example,
            // checking it with an empty phone still leaves Next disabled until the watcher on the
            // phone field sees text.
            if (!TextUtils.isEmpty(mEtPhone.getText().toString())) {
                if (isChecked) {
                    mBtnNext.setEnabled(true);
                    mIsVerification = true;
                } else {
                    mIsVerification = false;
                    mBtnNext.setEnabled(false);

                }
            } else {
                mIsVerification = false;
                mBtnNext.setEnabled(false);
            }

        });

        // Prefetches the global parameters so that the privacy and terms links can open without
        // waiting; the subscription is tied to this activity's lifecycle.
        AccountManager.getInstance().getGlobalParams().compose(bindToLifecycle()).subscribe(getNotProSubscribe(object -> {
            this.mGlobalParams = object;
        }));

        mTvPrivacyTreaty.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvServiceTreaty.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


        // 当前日期
        final Calendar c = Calendar.getInstance();
        // The picker opens on today's date.
        dpd = new DatePickerDialog(this, mDateSetListener, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        try {
            // Birthdays are limited to the range from 1 January 1900 up to the current moment; a
            // parse failure only skips these limits.
            dpd.getDatePicker().setMinDate(new SimpleDateFormat("yyyy-MM-dd").parse("1900-01-01").getTime());
            dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //邮箱焦点改变事件
        mEtMail.setOnFocusChangeListener((v, hasFocus) -> {
            // The availability check runs only when the email field loses focus and holds a
            // non-empty address that passes format validation; a malformed address only shows a
            // toast.
            if (!hasFocus) {
                String mail = mEtMail.getText().toString();
                if (!TextUtils.isEmpty(mail))
                    if (EmailValidator.isValidEmail(mail)) {
                        //调接口判断邮箱是否可用
                        AuthRepository.getInstance().fetchRegister(mail).compose(bindToLifecycle())
                                .subscribe(new BaseObserver<Register>() {
                                    @Override
                                    public void onPrepare() {

                                    }

                                    @Override
                                    public void onError(ErrorThrowable ex) {
                                        Log.d("result", ex.msg + "错误");
                                        // A taken or rejected email blocks step one until a later
                                        // check succeeds.
                                        mIsCorrectEmail = false;
                                        ToastUtils.showLong(ex.msg);
                                        mBtnNext.setEnabled(false);
                                    }

                                    @Override
                                    public void onSuccess(Register data) {
                                        // Next is enabled only if both password fields are also
                                        // filled; the texts are read again because the user may
                                        // have typed since the check started.
                                        mIsCorrectEmail = true;
                                        String mail = mEtMail.getText().toString();
                                        String pass = mEtPass.getText().toString();
                                        String agPass = mEtAgainPass.getText().toString();

                                        if (!TextUtils.isEmpty(mail) && !TextUtils.isEmpty(pass) && !TextUtils.isEmpty(agPass)) {
                                            mBtnNext.setEnabled(true);
                                        } else {
                                            mBtnNext.setEnabled(false);
                                        }
                                    }
                                });

                    } else {
                        ToastUtils.showLong(R.string.emailError);
                    }
            }
        });


        // A transformation only changes how the names are drawn; getText() still returns the typed
        // characters that register() sends.
        mEtFirstName.setTransformationMethod(new PasswordMaskTransformation());
        mEtLastName.setTransformationMethod(new PasswordMaskTransformation());

        //输入内容改变监听事件
        mEtMail.addTextChangedListener(new EditListener());
        // Every field gets its own watcher, but the watchers hold no state, so each one
        // re-evaluates the whole current step whenever any field changes.
        mEtPass.addTextChangedListener(new EditListener());
        mEtAgainPass.addTextChangedListener(new EditListener());
        mEtLastName.addTextChangedListener(new EditListener());
        mEtFirstName.addTextChangedListener(new EditListener());
        mEtPhone.addTextChangedListener(new EditListener());
    }

    /**
     * Re-evaluates the Next button for whichever step is showing after any watched field changes;
     * only afterTextChanged does work.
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
            // Step one requires a successful availability check, a well-formed email and both
            // password fields filled. Whether the passwords match is checked later by register().
            if (mTvLoginInfo.getVisibility() == View.VISIBLE && mTvMyProfile.getVisibility() == View.INVISIBLE && mTvContactInformation.getVisibility() == View.INVISIBLE) {
                Log.d("result", "萨德啊");
                String mail = mEtMail.getText().toString();
                String pass = mEtPass.getText().toString();
                String agPass = mEtAgainPass.getText().toString();

                if (mIsCorrectEmail && EmailValidator.isValidEmail(mail) && !TextUtils.isEmpty(mail) && !TextUtils.isEmpty(pass) && !TextUtils.isEmpty(agPass)) {
                        mBtnNext.setEnabled(true);
                    } else {
                        mBtnNext.setEnabled(false);
                    }
            }

            // Step two only needs both names here; nationality and birthday are checked when Next
            // is pressed.
            if (mTvLoginInfo.getVisibility() == View.INVISIBLE && mTvMyProfile.getVisibility() == View.VISIBLE && mTvContactInformation.getVisibility() == View.INVISIBLE) {
                Log.d("result", "萨德");
                String firstName = mEtFirstName.getText().toString();
                String lastName = mEtLastName.getText().toString();
                if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
                    mBtnNext.setEnabled(true);
                } else {
                    mBtnNext.setEnabled(false);
                }

            }

            // Step three repeats the consent-box logic, so typing a phone after checking the box
            // enables Next.
            if (mTvLoginInfo.getVisibility() == View.INVISIBLE && mTvMyProfile.getVisibility() == View.INVISIBLE && mTvContactInformation.getVisibility() == View.VISIBLE) {
                Log.d("result", "萨德哦");
                if (!TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    if (mCbRed.isChecked()) {
                        mBtnNext.setEnabled(true);
                        mIsVerification = true;
                    } else {
                        mIsVerification = false;
                        mBtnNext.setEnabled(false);

                    }
                } else {
                    mIsVerification = false;
                    mBtnNext.setEnabled(false);
                }

            }


        }
    }

    /**
     * 监听点击事件
     *
     * @param view
     */
    @OnClick({R.id.cbMan, R.id.cbWomen, R.id.tvNationality, R.id.tvBirthday, R.id.tvCountry, R.id.tvPrivacyTreaty, R.id.tvServiceTreaty, R.id.btnNext})
    public void onViewClicked(View view) {
        // The two gender boxes act as a pair: tapping either one unchecks the other and forces the
        // tapped one on, so tapping a checked box cannot clear it.
        switch (view.getId()) {
            case R.id.cbMan:
                mCbWomen.setChecked(false);
                mCbMan.setChecked(true);
                break;
            case R.id.cbWomen:
                mCbMan.setChecked(false);
                mCbWomen.setChecked(true);
                break;
            case R.id.tvNationality:
                // The boolean passed to buildBundle separates the nationality pick (true) from the
                // area code pick (false); both results come back through onActivityResult.
                IntentUtils.startActivity(mContext, ChooseNationalityActivity.class, ChooseNationalityActivity.buildBundle(true), REQUEST_CODE_NATIONALITY);
                break;
            case R.id.tvBirthday:
                dpd.show();
                break;
            case R.id.tvCountry:
                //选择区号
                IntentUtils.startActivity(mContext, ChooseNationalityActivity.class, ChooseNationalityActivity.buildBundle(false), REQUEST_CODE_AREA_CODE);
                break;
            case R.id.tvPrivacyTreaty:
                // If the prefetch has not finished, the parameters are fetched again and the page
                // opens once they arrive; otherwise the cached URL is used.
                if (mGlobalParams == null) {
                    AccountManager.getInstance().getGlobalParams().compose(bindToLifecycle()).subscribe(getNotProSubscribe(object -> {
                        this.mGlobalParams = object;
                        IntentUtils.startActivity(mContext, WebActivity.class, WebActivity.buildBundle(mGlobalParams.jcPrivacyPolicyUrl));
                    }));
                } else {
                    IntentUtils.startActivity(mContext, WebActivity.class, WebActivity.buildBundle(mGlobalParams.jcPrivacyPolicyUrl));
                }

                break;
            case R.id.tvServiceTreaty:
                if (mGlobalParams == null) {
                    AccountManager.getInstance().getGlobalParams().compose(bindToLifecycle()).subscribe(getNotProSubscribe(object -> {
                        this.mGlobalParams = object;
                        IntentUtils.startActivity(mContext, WebActivity.class, WebActivity.buildBundle(mGlobalParams.jcGccUrl));
                    }));
                } else {
                    IntentUtils.startActivity(mContext, WebActivity.class, WebActivity.buildBundle(mGlobalParams.jcGccUrl));
                }
                break;
            case R.id.btnNext:
                register();
                break;
        }


    }

    /**
     * Handles Next for all three steps by matching the visibility pattern, so a press either
     * validates and moves forward one step or, on step three, submits.
     */
    private void register() {
        String pass = mEtPass.getText().toString();
        String agPass = mEtAgainPass.getText().toString();
        String birthday = mTvBirthday.getText().toString().trim();
        String phone = mEtPhone.getText().toString();
        String mail = mEtMail.getText().toString();

        String firstName = mEtFirstName.getText().toString();
        String lastName = mEtLastName.getText().toString();

        // True on step one, where the profile and contact titles are both hidden.
        if (mTvMyProfile.getVisibility() == View.INVISIBLE && mTvMyProfile.getVisibility() == View.INVISIBLE && mTvContactInformation.getVisibility() == View.INVISIBLE) {

            // The match check comes before the password rule, so two different but valid passwords
            // show the mismatch message.
            if (!pass.equals(agPass)) {
                ToastUtils.showLong(R.string.matchingPass);
            } else {
                if (AppUtils.isValidPassword(pass) && AppUtils.isValidPassword(agPass)) {

                    mTvLoginInfo.setVisibility(View.INVISIBLE);
                    mLlLoginInfo.setVisibility(View.GONE);
                    mLlMyProfile.setVisibility(View.VISIBLE);
                    mTvMyProfile.setVisibility(View.VISIBLE);
                    mLine1.setBackgroundColor(getResources().getColor(R.color.redLine));
                    mIvTwo.setImageResource(R.drawable.ic_two_t);


                    // Names typed before returning to step one do not fire a watcher again, so
                    // Next is set here from the current name texts.
                    if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
                        mBtnNext.setEnabled(true);
                    } else {
                        mBtnNext.setEnabled(false);
                    }


                } else {
                    ToastUtils.showLong(R.string.errorPassLength);
                }
            }

        } else if (mTvLoginInfo.getVisibility() == View.INVISIBLE && mTvMyProfile.getVisibility() == View.VISIBLE && mTvContactInformation.getVisibility() == View.INVISIBLE) {
            // The birthday view still shows its placeholder string until a date is picked, so
            // equality with that string means no birthday was chosen.
            if (birthday.equals(getString(R.string.birthday))) {
                ToastUtils.showLong(R.string.notBirthday);
            } else if (mNationality == null) {
                ToastUtils.showLong(R.string.notNationality);
            } else {
                mLlMyProfile.setVisibility(View.GONE);
                mTvMyProfile.setVisibility(View.INVISIBLE);
                mLlContactInformation.setVisibility(View.VISIBLE);
                mTvContactInformation.setVisibility(View.VISIBLE);
                mLine2.setBackgroundColor(getResources().getColor(R.color.redLine));
                mLine3.setBackgroundColor(getResources().getColor(R.color.redLine));
                mIvThree.setImageResource(R.drawable.ic_three_t);

                // Next starts disabled on step three because a phone and the consent box are still
                // needed.
                mBtnNext.setEnabled(false);
                mBtnNext.setText(getString(R.string.confirm));

            }

        } else if (mTvLoginInfo.getVisibility() == View.INVISIBLE && mTvMyProfile.getVisibility() == View.INVISIBLE && mTvContactInformation.getVisibility() == View.VISIBLE && mNationalityAreaCode == null) {
            // Reached on step three when no area code has been picked.
            ToastUtils.showLong(R.string.notNationalityAreaCode);
        } else {
            // Gender is sent as "M" only when the man box is checked, so "F" is sent if neither
            // box was ever tapped. The birthday is sent in the picker's unpadded text form.
            AccountManager.getInstance().register(mail, pass, phone, mNationalityAreaCode.areaCode, lastName, firstName, mCbMan.isChecked() ? "M" : "F", birthday, mNationality.countryCode).compose(bindToLifecycle()).subscribe(new BaseObserver<User>() {
                @Override
                public void onPrepare() {
                    mProgressDialogUtils.show(R.string.registerIng);
                }

                @Override
                public void onError(ErrorThrowable ex) {
                    Log.d("result", ex.msg + "错误");
                    mProgressDialogUtils.dismiss();
                    ToastUtils.showLong(ex.msg);
                }

                @Override
                public void onSuccess(User data) {
                    // Dismissing the dialog and the toast are posted to the UI thread.
                    runOnUiThread(() -> {
                        mProgressDialogUtils.dismiss();
                        ToastUtils.showLong(getString(R.string.registerSuccess));

                    });
                    // Other screens are told about the new login through the event bus before this
                    // screen returns RESULT_OK and closes.
                    EventBus.getDefault().post(new LoginEvent());
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as the chooser being cancelled, leave the earlier
        // selection unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (REQUEST_CODE_NATIONALITY == requestCode) {
                mNationality = (Nationality) data.getSerializableExtra("nationality");
                // When the session's internation value is "0" the local name is shown, otherwise
                // the English name.
                mTvNationality.setText(SessionHolder.sessionContext.internation.equals("0") ? mNationality.name : mNationality.enName + "");
                mTvNationality.setTextColor(getResources().getColor(R.color.textTitleColor));
            }
            if (REQUEST_CODE_AREA_CODE == requestCode) {
                mNationalityAreaCode = (Nationality) data.getSerializableExtra("nationality");
                // The label is the chosen name plus the code in brackets: an entry with area code
                // "44" shows as its name followed by " (+44)".
                mTvCountry.setText(SessionHolder.sessionContext.internation.equals("0") ? mNationalityAreaCode.name + " (+" + mNationalityAreaCode.areaCode + ")" : mNationalityAreaCode.enName + " (+" + mNationalityAreaCode.areaCode + ")");
                mTvCountry.setTextColor(getResources().getColor(R.color.textTitleColor));

            }
        }


    }

    /**
     * Stores the picked date and writes it as year-month-day with no zero padding, adding one to
     * the zero-based month: picking 5 March 1990 gives month 2 and the text "1990-3-5".
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            (view, year, month, day) -> {
                this.year = year;
                this.month = month;
                this.day = day;
                mTvBirthday.setText(this.year + "-" + (this.month + 1) + "-" + this.day);
                mTvBirthday.setTextColor(getResources().getColor(R.color.textTitleColor));
            };

}
