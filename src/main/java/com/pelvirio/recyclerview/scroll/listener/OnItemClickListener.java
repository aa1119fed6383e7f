package com.pelvirio.recyclerview.scroll.listener;

import android.view.View;

/**
 * 类描述: RecyclerView点击事件监听接口
 */
public interface OnItemClickListener
{
    /**
     * 说明： RecyclerView条目点击事件
     */
    public void onItemClick(View parent, int position);

}
