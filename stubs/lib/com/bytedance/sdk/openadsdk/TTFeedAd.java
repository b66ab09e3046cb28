// Stand-in for the ByteDance/Pangle ad SDK, which no registry serves: a feed ad. The stand-in
// never fills, so nothing implements it.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public interface TTFeedAd extends TTNativeAd {

    void setExpressRenderListener(MediationExpressRenderListener listener);

    void render();
}
