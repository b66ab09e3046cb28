// Stand-in for the Tencent GDT ad SDK, which no registry serves: video options passed along with
// an ad request. No ad is ever served, so the values are not kept.
package com.qq.e.ads.cfg;

public final class VideoOption {

    public static final class AutoPlayPolicy {
        public static final int ALWAYS = 1;

        private AutoPlayPolicy() {
        }
    }

    public static final class Builder {

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
