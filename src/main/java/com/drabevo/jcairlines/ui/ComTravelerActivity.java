/*
 * Shows a screen whose toolbar gets a back arrow, the my_account title and a menu background on
 * its right view. Its only click target, tvAddTraveler, opens AddTravelerActivity. The layout and
 * toolbar are supplied through BaseActivity's hook methods.
 */
package com.drabevo.jcairlines.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.base.BaseActivity;
import com.drabevo.jcairlines.base.utils.IntentUtils;

/**
 * 常用旅客
 */
public class ComTravelerActivity extends BaseActivity{

    /**
     * Bound by ComTravelerActivity_ViewBinding and used only in initToolbar.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvRight)
    TextView mTvRight;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_com_traveler;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        // 设置用户界面
        setUserView();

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
        getSupportActionBar().setTitle(R.string.my_account);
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

    @OnClick({R.id.tvAddTraveler})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAddTraveler:
                // No bundle or request code is passed; AddTravelerActivity's getBundleExtras reads
                // nothing anyway, so it opens with empty fields.
                IntentUtils.startActivity(mContext, AddTravelerActivity.class);
                break;

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
