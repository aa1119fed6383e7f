/*
 * Callback contract for a RecyclerView item becoming selected.
 */
package com.pelvirio.recyclerview.scroll.listener;

import android.view.View;

/**
 * 类描述: RecyclerView选中的监听接口
 */
public interface OnItemSelectedListener {
    void onItemSelected(View parent, int position);
}
