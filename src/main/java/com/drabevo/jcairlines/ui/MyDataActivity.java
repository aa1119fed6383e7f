/*
 * Lets a logged-in user edit their profile. initView fills the form from the cached User held by
 * AccountManager, and the fields are then changed through onClick, the date picker and results
 * from ChooseNationalityActivity. editMyData validates the fields and submits them through
 * AuthRepository. On success the cached User is rewritten with the same values and saved, a
 * LoginEvent is posted, and the activity finishes with RESULT_OK. The nationality code sent is the
 * last chosen Nationality's code if there is one, otherwise the code loaded from the User.
 */
package com.drabevo.jcairlines.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.app.App;
import com.drabevo.jcairlines.auth.AccountManager;
import com.drabevo.jcairlines.auth.AuthRepository;
import com.drabevo.jcairlines.base.BaseActivity;
import com.drabevo.jcairlines.base.utils.EmailValidator;
import com.drabevo.jcairlines.base.utils.IntentUtils;
import com.drabevo.jcairlines.base.utils.PasswordMaskTransformation;
import com.drabevo.jcairlines.base.utils.ToastUtils;
import com.drabevo.jcairlines.dao.BaseObserver;
import com.drabevo.jcairlines.dao.retrofit.ErrorThrowable;
import com.drabevo.jcairlines.model.Nationality;
import com.drabevo.jcairlines.model.event.LoginEvent;
import com.drabevo.jcairlines.model.response.BaseResponseX;
import com.drabevo.jcairlines.model.response.User;
import com.drabevo.jcairlines.ui.user.ChooseNationalityActivity;
import com.drabevo.jcairlines.ui.user.RegisterActivity;
import com.drabevo.jcairlines.view.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MyDataActivity extends BaseActivity {
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.tvRight)
  TextView mTvRight;
  @BindView(R.id.cbMan)
  CheckBox mCbMan;
  @BindView(R.id.cbWomen)
  CheckBox mCbWomen;
  @BindView(R.id.cetEnName)
  ClearEditText mCetEnName;
  @BindView(R.id.cetSurName)
  ClearEditText mCetSurName;
  @BindView(R.id.cetNumber)
  ClearEditText mCetNumber;
  @BindView(R.id.tvBirth)
  TextView mTvBirth;
  @BindView(R.id.tvZone)
  TextView mTvZone;
  @BindView(R.id.tvNationality)
  TextView mTvNationality;

  /**
   * Built once in initView with today's date as its starting value, then shown on each tap of the
   * birth row.
   */
  private DatePickerDialog dpd;
  /**
   * Last date chosen in the picker, with the month zero-based as DatePicker reports it; the
   * submitted birthday is read back from mTvBirth, not from these.
   */
  private int year;
  private int month;
  private int day;

  /**
   * Cached account user, fetched from AccountManager when a login is present.
   */
  private User mUser;

  @Override
  protected boolean toggleOverridePendingTransition() {
    return false;
  }

  @Override
  protected TransitionMode getOverridePendingTransitionMode() {
    return null;
  }

  @Override protected int getContentViewLayoutID() {
    return R.layout.activity_my_data;
  }

  @Override protected View getLoadingTargetView() {
    return null;
  }

  @Override protected void initView(Bundle savedInstanceState) {
    if(isLogin()){
      mUser = AccountManager.getInstance().getUser();
    }
    // A transformation only changes how text is drawn; getText in editMyData still returns the
    // typed names.
    mCetEnName.setTransformationMethod(new PasswordMaskTransformation());
    mCetSurName.setTransformationMethod(new PasswordMaskTransformation());
    setUserInfo();

    // calender class's instance and get current date , month and year from calender
    final Calendar c = Calendar.getInstance();
    int year = c.get(Calendar.YEAR); // current year
    int month = c.get(Calendar.MONTH); // current month
    int day = c.get(Calendar.DAY_OF_MONTH); // current day
    // date picker dialog
    dpd = new DatePickerDialog(mContext, mDateSetListener, year, month, day);
    //设置最小日期：
    try {
      // Limits the picker to dates from 1 January 1900 up to the current moment, so a future
      // birthday cannot be picked; the fixed date string is parsed in the default time zone.
      dpd.getDatePicker().setMinDate(new SimpleDateFormat("yyyy-MM-dd").parse("1900-01-01").getTime());
      dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  private void setUserInfo() {
    mCetEnName.setText(EmailValidator.formatName(mUser.enName));
    mCetSurName.setText(EmailValidator.formatName(mUser.surname));
    mCetNumber.setText(mUser.mobile);
    mTvBirth.setText(mUser.birthday);
    mTvZone.setText(mUser.zone);
    // Keeps the stored code so a save without a new nationality choice still sends the original
    // one.
    mNationalityCode = mUser.nationality;
    mTvNationality.setText(mUser.nationalityName);
    // Any value other than "F", including "M", checks the man box, so exactly one box is checked
    // afterwards.
    if(mUser.sex.equals("F")){
      mCbWomen.setChecked(true);
      mCbMan.setChecked(false);
    }else{
      mCbWomen.setChecked(false);
      mCbMan.setChecked(true);
    }
  }

  private boolean isLogin() {
    return AccountManager.getInstance().isLoggedIn();
  }

  @Override protected void initToolbar() {
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(R.string.my_data);
  }

  /**
   * The month arrives zero-based, so it is shifted by one for display, with no zero padding:
   * picking 5 March 1990 gives month 2 and the text 1990-3-5.
   */
  private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
    @Override public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
      MyDataActivity.this.year = year;
      MyDataActivity.this.month = month;
      MyDataActivity.this.day = dayOfMonth;
      mTvBirth.setText(MyDataActivity.this.year + "-" + (MyDataActivity.this.month + 1) + "-" + MyDataActivity.this.day);
    }
  };

  @OnClick({ R.id.cbMan, R.id.cbWomen, R.id.pllNationality, R.id.pllBirth, R.id.btnSave, R.id.tvZone })
  public void onClick(View view) {
    switch (view.getId()) {
      // The two check boxes act as a radio pair: each tap forces its own box on and the other off,
      // so tapping a checked box does not clear it.
      case R.id.cbMan:
        mCbWomen.setChecked(false);
        mCbMan.setChecked(true);
        break;
      case R.id.cbWomen:
        mCbWomen.setChecked(true);
        mCbMan.setChecked(false);
        break;
      case R.id.pllNationality:
        // REQUEST_CODE_NATIONALITY is handled as nationality in onActivityResult, and
        // REQUEST_CODE_AREA_CODE below as the zone area code.
        IntentUtils.startActivity(mContext, ChooseNationalityActivity.class, ChooseNationalityActivity.buildBundle(true),
            RegisterActivity.REQUEST_CODE_NATIONALITY);
        break;
      case R.id.pllBirth:
        dpd.show();
        break;
      case R.id.btnSave:
        editMyData();
        break;
      case R.id.tvZone:
        IntentUtils.startActivity(mContext, ChooseNationalityActivity.class, ChooseNationalityActivity.buildBundle(false),
            RegisterActivity.REQUEST_CODE_AREA_CODE);
        break;
    }
  }

  /**
   * mNationality holds the choice returned for REQUEST_CODE_NATIONALITY and takes precedence over
   * mNationalityCode once set; mNationalityAreaCode holds the zone choice.
   */
  private String mNationalityCode;
  private Nationality mNationality;
  private Nationality mNationalityAreaCode;
  private void editMyData() {
    // Every field is trimmed, so whitespace-only input counts as empty in the checks below.
    final String enName = mCetEnName.getText().toString().trim();
    final String surname = mCetSurName.getText().toString().trim();
    final String mobile = mCetNumber.getText().toString().trim();
    final String birthday = mTvBirth.getText().toString().trim();
    final String zone = mTvZone.getText().toString().trim();
    final String nationality = mTvNationality.getText().toString().trim();
    // Checks run in this order and only the first failing one shows its toast; nothing is sent
    // until all of them pass.
    if (TextUtils.isEmpty(enName)) {
      ToastUtils.showLong(R.string.notFirstName);
    } else if (TextUtils.isEmpty(surname)) {
      ToastUtils.showLong(R.string.notLastName);
    } else if(birthday.equals(getString(R.string.birthday))){
      ToastUtils.showLong(R.string.notBirthday);
    } else if(TextUtils.isEmpty(nationality)) {
      ToastUtils.showLong(R.string.notNationality);
    } else if(TextUtils.isEmpty(zone)){
      ToastUtils.showLong(R.string.notZone);
    } else if (TextUtils.isEmpty(mobile)) {
      ToastUtils.showLong(R.string.notPhone);
    } else {
      // Sex is derived from the man box alone, M when checked and F otherwise; bindToLifecycle
      // ties the request to this activity's lifecycle.
      AuthRepository.getInstance()
          .submitUserInfo(mobile, zone, surname, enName, mCbMan.isChecked() ? "M" : "F",birthday, mNationality == null ? mNationalityCode : mNationality.countryCode)
          .compose(this.<BaseResponseX>bindToLifecycle())
          .subscribe(new BaseObserver<BaseResponseX>() {
            @Override
            public void onPrepare() {
              mProgressDialogUtils.show(R.string.saveIng);
            }

            @Override
            public void onError(ErrorThrowable throwable) {
              Log.d("result", throwable.msg+"错误");
              // The progress dialog opened in onPrepare is closed on both paths before the toast.
              mProgressDialogUtils.dismiss();
              ToastUtils.showLong(throwable.msg);
            }

            @Override
            public void onSuccess(BaseResponseX baseResponseX) {
              mProgressDialogUtils.dismiss();
              ToastUtils.showLong(getString(R.string.editUserSuccess));
              // The cached User is updated in place from the values that were just sent rather
              // than fetched again, and it is saved before the event is posted, so listeners read
              // the new data.
              User user = AccountManager.getInstance().getUser();
              user.zone = zone;
              user.mobile = mobile;
              user.surname = surname;
              user.enName = enName;
              user.sex = mCbMan.isChecked() ? "M" : "F";
              user.birthday = birthday;
              user.nationality = mNationality == null ? mNationalityCode : mNationality.countryCode;
              user.nationalityName = nationality;
              AccountManager.getInstance().saveUser(user);
              EventBus.getDefault().post(new LoginEvent());
              setResult(RESULT_OK);
              finish();
            }
          });
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker leaves the fields untouched; the returned data is read only when the
    // result is OK.
    if (resultCode == RESULT_OK) {
      if (RegisterActivity.REQUEST_CODE_NATIONALITY == requestCode) {
        mNationality = (Nationality) data.getSerializableExtra("nationality");
        // A language preference of "0" shows the localized name; any other value shows the English
        // name.
        mTvNationality.setText(
            App.getPreferences().getString("internation").equals("0") ? mNationality.name : "" + mNationality.enName);
      }
      if (RegisterActivity.REQUEST_CODE_AREA_CODE == requestCode) {
        mNationalityAreaCode = (Nationality) data.getSerializableExtra("nationality");
        mTvZone.setText(mNationalityAreaCode.areaCode);
      }
    }
  }

  public static Bundle buildBundle() {
    return new Bundle();
  }

  @Override protected void getBundleExtras(Bundle extras) {

  }
}
