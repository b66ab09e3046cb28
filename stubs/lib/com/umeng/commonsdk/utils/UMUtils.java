// Stand-in for the Umeng analytics SDK, whose served jar cannot load on a JVM (see UMConfigure):
// whether this is the app's main process.
package com.umeng.commonsdk.utils;

import android.app.ActivityManager;
import android.content.Context;

public class UMUtils {

    public static boolean isMainProgress(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
