// Stand-in for the ByteDance/Pangle ad SDK, which no registry serves: the fallback splash source
// (network, slot id, app id, app key). Callers subclass it.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {

    public MediationSplashRequestInfo(String adnName, String slotId, String appId, String appKey) {
    }
}
