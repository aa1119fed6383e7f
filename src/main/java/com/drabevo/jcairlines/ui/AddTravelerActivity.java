/*
 * Collects a traveler's details on one screen, where two rows open a shared date dialog and two
 * rows open a nationality chooser for a result. The single DatePickerDialog created in initView
 * serves both the birth and the validity rows. onClick points mTvDate at the row's TextView before
 * showing the dialog, and the date listener writes into whatever mTvDate holds. Nationality and
 * issuing-country picks come back through onActivityResult under request codes 16 and 17. Each
 * chosen Nationality is stored and shown by name or enName, depending on the "internation"
 * preference.
 */
package com.drabevo.jcairlines.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.app.App;
import com.drabevo.jcairlines.base.BaseActivity;
import com.drabevo.jcairlines.base.utils.IntentUtils;
import com.drabevo.jcairlines.model.Nationality;
import com.drabevo.jcairlines.ui.user.ChooseNationalityActivity;
import com.drabevo.jcairlines.view.widget.ClearEditText;

import java.util.Calendar;

/**
 * 添加旅客
 */
public class AddTravelerActivity extends BaseActivity{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    //性别
    @BindView(R.id.cbMan)
    CheckBox mCbMan;
    @BindView(R.id.cbWomen)
    CheckBox mCbWomen;
    //是否是同行人
    @BindView(R.id.cbTraveler)
    CheckBox mCbTraveler;

    @BindView(R.id.cetEnName)
    ClearEditText mCetEnName;
    @BindView(R.id.cetSurName)
    ClearEditText mCetSurName;
    @BindView(R.id.cetIdNum)
    ClearEditText mCetIdNum;
    @BindView(R.id.tvBirth)
    TextView mTvBirth;
    @BindView(R.id.tvValidDocuments)
    TextView mTvValidDocuments;
    @BindView(R.id.tvIssuedCountry)
    TextView mTvIssuedCountry;
    @BindView(R.id.tvNationality)
    TextView mTvNationality;

    /**
     * Set only in onActivityResult for request code 16, so it stays null until a nationality pick
     * returns with RESULT_OK.
     */
    private Nationality mNationality;
    /**
     * Set only in onActivityResult for request code 17; null until an issuing-country pick returns
     * with RESULT_OK.
     */
    private Nationality mIssuedCountry;

    /**
     * Last date picked, with the month kept zero-based as DatePicker reports it; both date rows
     * write these same fields, so they hold whichever row was set last.
     */
    private int year;
    private int month;
    private int day;
    private DatePickerDialog dpd;

    /**
     * The field of the row that opened dpd: mTvBirth or mTvValidDocuments.
     */
    private TextView mTvDate;

    /**
     * Stores the picked date and shows it as year-month-day in mTvDate. The month gets 1 added,
     * so monthOfYear 0 is shown as "-1-".
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Example: year 1990, monthOfYear 4 and dayOfMonth 7 are stored as is and shown as
            // "1990-5-7", with no zero padding.
            AddTravelerActivity.this.year=year;
            AddTravelerActivity.this.month=monthOfYear;
            AddTravelerActivity.this.day=dayOfMonth;
            mTvDate.setText(AddTravelerActivity.this.year+"-"+(AddTravelerActivity.this.month+1)+"-"+AddTravelerActivity.this.day);
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_traveler;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        // 设置用户界面
        setUserView();
        // The dialog is built once and reused, and it first opens on today's date.
        final Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, like the month argument DatePickerDialog expects, so it is
        // passed unchanged.
        dpd = new DatePickerDialog(AddTravelerActivity.this, mDateSetListener, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

    }
    private String getStarString(String content){
        String result = "";
        for(int i = 0 ; i < content.length()-1; i++){
            result += "*";
        }
        return content.substring(0,1)+ result;
    }

    private void setUserView() {
    }



    @Override
    protected void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.add_traveler);
        mTvRight.setBackground(getResources().getDrawable(R.drawable.menu));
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

    @OnClick({R.id.pllIssuedCountry,R.id.pllNationality,R.id.pllBirth,R.id.pllValidDocuments,R.id.tvIdType,R.id.btnSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pllIssuedCountry:
                // Both chooser rows pass the same buildBundle(true), so only the request code, 17
                // here and 16 below, tells onActivityResult which field the result fills.
                IntentUtils.startActivity(mContext, ChooseNationalityActivity.class,ChooseNationalityActivity.buildBundle(true),17);
                break;
            case R.id.pllNationality:
                IntentUtils.startActivity(mContext, ChooseNationalityActivity.class,ChooseNationalityActivity.buildBundle(true),16);
                break;
            case R.id.pllBirth:
                // 生日
                mTvDate = mTvBirth;
                dpd.show();
                break;
            case R.id.pllValidDocuments:
                // 有效期至
                mTvDate = mTvValidDocuments;
                dpd.show();
                break;

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the stored Nationality and its text unchanged.
        if(resultCode==RESULT_OK){
            if (16==requestCode){
                mNationality = (Nationality) data.getSerializableExtra("nationality");
                // "0" shows name, any other value shows enName; by operator precedence the + ""
                // applies only to the enName branch.
                mTvNationality.setText(App.getPreferences().getString("internation").equals("0")?mNationality.name:mNationality.enName+"");
            }
            //发证国家
            if (17==requestCode){
                mIssuedCountry = (Nationality) data.getSerializableExtra("nationality");
                // Same display rule as the nationality row, applied to the issuing country.
                mTvIssuedCountry.setText(App.getPreferences().getString("internation").equals("0")?mIssuedCountry.name:mIssuedCountry.enName+"");
            }
        }
    }


}
