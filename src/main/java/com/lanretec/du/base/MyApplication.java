/*
 * Holds process-wide state. onCreate calls init, which stores the instance, creates a Handler and
 * a Volley request queue, and runs AppInitializer setup. It then disables the hidden-API warning
 * through reflection. The public static fields are mutable globals shared across screens;
 * BaseActivity, for example, writes IS_RUN_FRONT on pause and resume.
 */
package com.lanretec.du.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lanretec.du.common.AppInitializer;
import com.lanretec.utils.PreferenceStore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyApplication extends Application {

    /**
     * Written by BaseActivity's onPause and onResume.
     */
    public static boolean IS_RUN_FRONT = true;
    public static String CUR_MP3_URL = "";
    public static int MEDIA_PLAYER_SCHEDULE = 100;
    public static int WINDOW_WIDTH;
    public static int WINDOW_HEIGHT;
    public static boolean IS_NOTCH_SCREEN = false;
    /**
     * 全局变量
     */
    private static RequestQueue mRequestQueue;
    private static Handler mHandler;
    private static MyApplication mInstance;
    public static int SPEED = 1;

    /**
     * 通过反射关闭Android P上隐藏API的警告弹窗
     */
    private void closeAndroidPDialog() {
        // The first attempt only makes a constructor accessible; a failure is printed and does not
        // stop the second attempt.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Marks the warning as already shown on the current ActivityThread.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static MyApplication getInstance() {
        return mInstance;
    }

    public static RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    private void init() {
        // Must come first: initUmengCenSus reads preferences through getInstance.
        mInstance = this;
        // A Handler built without a Looper uses the creating thread's Looper; onCreate runs on the
        // main thread, so runOnMainThread posts there.
        mHandler = new Handler();
        mRequestQueue = Volley.newRequestQueue(this);
        //初始化友盟
        initUmengCenSus();
        closeAndroidPDialog();
    }

    //友盟统计
    private void initUmengCenSus() {
        AppInitializer.preInit(this);
        // Defaults to false, so AppInitializer.init waits until the privacy key has been stored as
        // true, and then runs only in the main process.
        boolean agreePrivacy = (Boolean) PreferenceStore.get(MyApplication.getInstance(), "xhz_privacy_key", false);
        if (agreePrivacy) {
            if (AppInitializer.isMainProcess(this)) {
                AppInitializer.init(getApplicationContext());
            }
        }
    }

    /**
     * 添加解决65536方法的启动器
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so the extra dex files load before onCreate runs.
        MultiDex.install(this);
    }

    /**
     * 判断是否当前进程为主进程
     */
    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Finds this process by pid and compares its name with the package name; returns false if
        // the pid is not listed.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    public void removeAllMessage() {

        // A null token removes every pending callback and message on mHandler, including those
        // posted by runOnMainThread.
        mHandler.removeCallbacksAndMessages(null);

    }

    public void runOnMainThread(Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * The delay is in milliseconds; a null Long fails on unboxing.
     */
    public void runOnMainThread(Runnable runnable, Long delay) {
        mHandler.postDelayed(runnable, delay);
    }
}
