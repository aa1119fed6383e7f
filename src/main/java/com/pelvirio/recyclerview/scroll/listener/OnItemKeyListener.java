/*
 * Callback contract for key events on a list item, giving its position, the event and the key
 * code.
 */
package com.pelvirio.recyclerview.scroll.listener;

import android.view.KeyEvent;
import android.view.View;

/**
 * 类描述: RecyclerView按键点击事件监听接口
 */
public interface OnItemKeyListener {
    void onItemKey(View parent, int position, KeyEvent event, int KeyCode);
}
