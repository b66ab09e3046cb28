// Stand-in for the ByteDance/Pangle ad SDK, which no registry serves: render callbacks of an
// express feed ad.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onAdClick();

    void onAdShow();

    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(View view, float width, float height, boolean flag);
}
