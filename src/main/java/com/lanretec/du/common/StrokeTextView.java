/*
 * Draws a black shadow of radius 4 with no offset on every instance, so each glyph is ringed in
 * dark on all sides instead of having a true stroke.
 */
package com.lanretec.du.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text has a dark outline, so it reads over a picture.
 */
public class StrokeTextView extends AppCompatTextView {

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShadowLayer(4, 0, 0, Color.BLACK);
    }
}
