/*
 * Sets up the app's third-party SDKs (analytics, downloader, logger, audio player and ads) in a
 * fixed order from one static entry point. preInit always runs the analytics pre-initialisation
 * first. In a secondary process it then runs the full init at once. In the main process, init is
 * left for a later caller. Inside init, each step runs in sequence, and the ad SDK is started
 * asynchronously with its outcome only logged.
 */
package com.lanretec.du.common;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.lanretec.du.base.MyApplication;
import com.lanretec.utils.LogUtils;

/**
 * app初始化
 */
public class AppInitializer {


    /**
     * Built fresh on each call by initAdSdk, with mediation and multi-process support turned on.
     */
    private static TTAdConfig buildTtAdConfig() {
        return new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .useMediation(true)
                .supportMultiProcess(true)
                .build();
    }


    /**
     * 初始化配置
     */
    public static void init(Context context) {
        // 初始化友盟统计sdk
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", AppUtils.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        // Page views are collected automatically instead of through manual per-page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
        // 初始化下载引擎
        FileDownloader.setupOnApplicationOnCreate(MyApplication.getInstance());
        // 初始化日志打印工具
        initLogger();
        // 初始化音频播放器
        initPlayer();
        // 初始化广告
        initAdSdk();
    }

    private static void initLogger() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // 是否显示线程信息
                .methodCount(2)         // 显示方法信息的深度 如果是0，则不显示
                .methodOffset(0)        // hides internal method calls up to offset
                .tag(MyApplication.getInstance().getPackageName())            // 日志默认开头
                .build();
        // isLoggable returns true for every priority and tag, so every message prints whatever the
        // build. Filtering belongs in this method.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                // 在此可以加入过滤条件
                return true;
            }
        });
    }

    /**
     * 初始化音频播放器
     */
    private static void initPlayer() {
        com.lzx.starrysky.f_2
                .t(MyApplication.getInstance())
                .e();
    }

    /**
     * 初始化广告sdk
     */
    private static void initAdSdk() {
        // init must come before start. start reports through the callback, whose success or
        // failure is only logged and never retried.
        TTAdSdk.init(MyApplication.getInstance(), buildTtAdConfig());

        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                LogUtils.log("穿山甲融合SDK初始化success");
            }

            @Override
            public void fail(int code, String msg) {
                LogUtils.log("穿山甲融合SDK初始化失败code:"+code+" msg:"+msg);
            }
        });

    }

    /**
     * 是否是主进程
     */
    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }

    /**
     * 预初始化统计sdk
     */
    public static void preInit(Context context) {
        // Pre-initialisation uses the same key and channel as the full init that follows it.
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", AppUtils.CHANNEL);
        // 非主进程直接初始化
        if (!isMainProcess(context)) {
            init(context);
        }
    }

}
