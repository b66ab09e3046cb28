/*
 * Clickable from construction, so it takes touch events even without a listener; only the XML
 * inflation constructor exists.
 */
package com.lanretec.du.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button.
 */
public class MyTextBtnView extends AppCompatTextView {

    public MyTextBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
