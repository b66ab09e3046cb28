// Stand-in for the ByteDance/Pangle ad SDK, which no registry serves: mediation settings of an
// ad request. No ad is ever served, so the values are not kept.
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {

    public static final class Builder {

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
