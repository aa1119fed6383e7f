/*
 * Shows each HomeNavigation as one item_home_navigation row, putting its name in tvItem and its
 * image resource in ivItem.
 */
package com.drabevo.jcairlines.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.model.HomeNavigation;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeNavigation, BaseViewHolder> {

    public int position;

    public HomeMenuAdapter(List<HomeNavigation> data) {
        super(R.layout.item_home_navigation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNavigation item) {
        bindNavigation(helper, item);
    }

    /**
     * Protected and called from convert, so a subclass can change how a row is filled without
     * touching the rest of the adapter.
     */
    protected void bindNavigation(BaseViewHolder helper, HomeNavigation item) {
        helper.setText(R.id.tvItem, item.name)
                .setImageResource(R.id.ivItem, item.image);
    }
}
