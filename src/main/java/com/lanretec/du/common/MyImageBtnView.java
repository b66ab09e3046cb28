/*
 * Clickable from construction, so it takes touch events even without a listener; only the XML
 * inflation constructor exists.
 */
package com.lanretec.du.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image button.
 */
public class MyImageBtnView extends AppCompatImageView {

    public MyImageBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
