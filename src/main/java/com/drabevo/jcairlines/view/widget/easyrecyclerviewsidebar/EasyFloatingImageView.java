/*
 * Adds nothing to AppCompatImageView. Its two-argument constructor lets layouts inflate it, and
 * the picker sets its drawable from a touched image section.
 */
package com.drabevo.jcairlines.view.widget.easyrecyclerviewsidebar;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The floating view's image, for image sections.
 */
public class EasyFloatingImageView extends AppCompatImageView {

    public EasyFloatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
