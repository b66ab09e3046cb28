// Stand-in for the ByteDance/Pangle ad SDK, which no registry serves: the mediation side of a
// native ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager {
    boolean isExpress();
}
