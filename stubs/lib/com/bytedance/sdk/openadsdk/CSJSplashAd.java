// Stand-in for the ByteDance/Pangle ad SDK, which no registry serves: a splash ad. The stand-in
// never fills, so nothing implements it.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public interface CSJSplashAd {

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    void setSplashAdListener(SplashAdListener listener);

    View getSplashView();

    MediationBaseManager getMediationManager();
}
