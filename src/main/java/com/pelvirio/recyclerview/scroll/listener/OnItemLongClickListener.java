/*
 * Callback contract invoked when a RecyclerView item is long-pressed.
 */
package com.pelvirio.recyclerview.scroll.listener;

import android.view.View;

public interface OnItemLongClickListener
{
    /**
     * 说明： RecyclerView条目长按事件
     */
    public void onItemLongClick(View parent, int position);

}
