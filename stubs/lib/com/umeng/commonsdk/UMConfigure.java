// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common 9.5.2). The served jar cannot load
// on a JVM: its classes (version 51) lack the stack map frames the verifier requires, so
// UMConfigure throws VerifyError. This stand-in records the set-up in the log and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "UMConfigure";
    private static boolean initialized;

    public static void preInit(Context context, String appKey, String channel) {
        Log.i(TAG, "preInit " + appKey + " " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (!initialized) {
            initialized = true;
            Log.i(TAG, "init " + appKey + " " + channel);
        }
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
