/*
 * Country picker. initView parses nationality.json into an array, gives it to NationalityAdapter
 * and passes the adapter's sections to the sidebar. A touch on the sidebar shows a floating letter
 * or image and scrolls the list to that section. A tap on a row returns the array entry at the
 * same position, and the bundle flag decides both the title and whether rows show area codes.
 */
package com.drabevo.jcairlines.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.camnter.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.camnter.easyrecyclerview.widget.EasyRecyclerView;
import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.base.BaseActivity;
import com.drabevo.jcairlines.base.utils.AppUtils;
import com.drabevo.jcairlines.model.Nationality;
import com.drabevo.jcairlines.view.adapter.NationalityAdapter;
import com.drabevo.jcairlines.view.widget.easyrecyclerviewsidebar.EasyFloatingImageView;
import com.drabevo.jcairlines.view.widget.easyrecyclerviewsidebar.EasyRecyclerViewSidebar;
import com.drabevo.jcairlines.view.widget.easyrecyclerviewsidebar.section.FloatImageSection;
import com.drabevo.jcairlines.view.widget.easyrecyclerviewsidebar.section.LetterSection;
import com.google.gson.Gson;

import java.util.Arrays;

/**
 * 选择国籍: the countries of assets/nationality.json under their letters, with the letter
 * sidebar. A pick returns RESULT_OK with the Nationality under "nationality".
 */
public class ChooseNationalityActivity extends BaseActivity {

    Toolbar mToolbar;
    EasyRecyclerView mSectionRv;
    EasyRecyclerViewSidebar mSectionSidebar;
    EasyFloatingImageView mSectionFloatingIv;
    TextView mSectionFloatingTv;
    RelativeLayout mSectionFloatingRl;

    /**
     * Read from the launch extras, so the extras must be read before initToolbar runs. It also
     * picks the toolbar title: nationality when true, area code when false.
     */
    private boolean mHideAreaCode;

    /**
     * @param hideAreaCode true lists the names alone, false adds each area code
     */
    public static Bundle buildBundle(boolean hideAreaCode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hideAreaCode", hideAreaCode);
        return bundle;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_nationality;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key reads as false, which shows area codes.
        mHideAreaCode = extras.getBoolean("hideAreaCode");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        final NationalityAdapter adapter = new NationalityAdapter(mHideAreaCode);
        // Parsed again on every launch, and the array order is the order the adapter receives.
        final Nationality[] nationalities = new Gson().fromJson(AppUtils.readAssetFile(this, "nationality.json"), Nationality[].class);
        // Arrays.asList wraps the same array without copying it, so adapter positions and array
        // indices start out equal.
        adapter.setList(Arrays.asList(nationalities));
        adapter.setOnItemClickListener(new EasyRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Relies on the adapter position being the array index, which holds only while the
                // adapter neither reorders nor adds rows. The result carries the Nationality
                // object itself as a Serializable extra.
                setResult(RESULT_OK, new Intent().putExtra("nationality", nationalities[position]));
                finish();
            }
        });
        mSectionRv.setAdapter(adapter);
        // Sections are taken after setList, so they describe the loaded list.
        mSectionSidebar.setSections(adapter.getSections());
        mSectionSidebar.setOnTouchSectionListener(new EasyRecyclerViewSidebar.OnTouchSectionListener() {
            @Override
            public void onTouchImageSection(int sectionIndex, FloatImageSection imageSection) {
                // Only one of the two floating children is visible at a time; scrollToSection
                // shows their container.
                mSectionFloatingTv.setVisibility(View.INVISIBLE);
                mSectionFloatingIv.setImageResource(imageSection.imageResId);
                mSectionFloatingIv.setVisibility(View.VISIBLE);
                scrollToSection(adapter, sectionIndex);
            }

            @Override
            public void onTouchLetterSection(int sectionIndex, LetterSection letterSection) {
                mSectionFloatingIv.setVisibility(View.INVISIBLE);
                mSectionFloatingTv.setText(letterSection.header);
                mSectionFloatingTv.setVisibility(View.VISIBLE);
                scrollToSection(adapter, sectionIndex);
            }

            @Override
            public void onTouchEnd() {
                // Hiding the container hides whichever child was showing.
                mSectionFloatingRl.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * An offset of 0 puts the section's first row at the top of the list, whereas scrollToPosition
     * would only bring it into view. The cast requires the list to use a LinearLayoutManager.
     */
    private void scrollToSection(NationalityAdapter adapter, int sectionIndex) {
        mSectionFloatingRl.setVisibility(View.VISIBLE);
        ((LinearLayoutManager) mSectionRv.getLayoutManager())
                .scrollToPositionWithOffset(adapter.getPositionForSection(sectionIndex), 0);
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(mHideAreaCode ? R.string.nationality : R.string.area_code);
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
}
