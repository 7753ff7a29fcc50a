// Stand-in for com.google.android.gms.ads.nativead.NativeAdOptions (play-services-ads, not served
// here): what a native ad request asks for.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/**
 * Keeps only these three settings; the real builder also sets AdChoices placement and media aspect
 * ratio.
 */
public final class NativeAdOptions {
    private final VideoOptions videoOptions;
    private final boolean requestMultipleImages;
    private final boolean requestCustomMuteThisAd;

    private NativeAdOptions(Builder builder) {
        this.videoOptions = builder.videoOptions;
        this.requestMultipleImages = builder.requestMultipleImages;
        this.requestCustomMuteThisAd = builder.requestCustomMuteThisAd;
    }

    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    public boolean shouldRequestMultipleImages() {
        return requestMultipleImages;
    }

    public boolean isCustomMuteThisAdRequested() {
        return requestCustomMuteThisAd;
    }

    public static final class Builder {
        private VideoOptions videoOptions;
        private boolean requestMultipleImages;
        private boolean requestCustomMuteThisAd;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        public Builder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) {
            this.requestCustomMuteThisAd = requestCustomMuteThisAd;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
