// Stand-in for the ByteDance/Pangle ad SDK, which no registry serves: init and start succeed,
// and every ad request answers "no fill" (see TTAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
