/*
 * Takes a feed ad's own view and sends a tap on it to the caller's interaction listener, together
 * with the ad.
 */
package com.lanretec.utils;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * Shows a feed ad that the app renders itself.
 */
public class AdViewHelper {

    /**
     * The ad's view, with a tap reported to the listener; null when the ad has no view.
     */
    public static View createAdView(TTFeedAd ad, Activity activity, TTNativeAd.AdInteractionListener listener) {
        View adView = ad.getAdView();
        if (adView != null) {
            // Any click listener the view already had is replaced; the listener receives the
            // tapped view and this ad.
            adView.setOnClickListener(v -> listener.onAdClicked(v, ad));
        }
        return adView;
    }
}
