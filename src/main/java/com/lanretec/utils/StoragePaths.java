/*
 * Returns the absolute path of the application's private files directory, taken from the
 * MyApplication instance.
 */
package com.lanretec.utils;

import com.lanretec.du.base.MyApplication;

public class StoragePaths {

    /**
     * The app's private files directory, without a trailing slash.
     */
    public static String getAppFilesDir() {
        return MyApplication.getInstance().getFilesDir().getAbsolutePath();
    }
}
