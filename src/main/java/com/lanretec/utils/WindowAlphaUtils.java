/*
 * Sets the transparency of an activity's whole window, as used to dim it behind a popup.
 */
package com.lanretec.utils;

import android.app.Activity;
import android.view.WindowManager;

public class WindowAlphaUtils {

    /**
     * Dims (below 1) or restores (1) the activity's window behind a popup.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = alpha;
        // Assigning the field alone changes nothing on screen; setAttributes applies it.
        activity.getWindow().setAttributes(attributes);
    }
}
