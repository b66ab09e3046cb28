// Stand-in for the ByteDance/Pangle ad SDK, which no registry serves: the SDK settings, which
// the stand-in does not need to keep.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {

    public static final class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
