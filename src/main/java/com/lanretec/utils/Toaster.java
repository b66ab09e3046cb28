/*
 * Shows the given message as a short Toast.
 */
package com.lanretec.utils;

import android.content.Context;
import android.widget.Toast;

public class Toaster {

    /**
     * A short toast; a null message shows an empty one.
     */
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
