// Stand-in for the ByteDance/Pangle ad SDK, which no registry serves: a native ad. The stand-in
// never fills, so nothing implements it.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public interface TTNativeAd {

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    View getAdView();

    MediationNativeManager getMediationManager();

    void destroy();
}
