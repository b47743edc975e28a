// Stand-in for Google Mobile Ads' native ad options (play-services-ads is not served here).
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_RIGHT = 1;

    NativeAdOptions() {
    }

    public static final class Builder {
        /**
         * Ignored; the SDK stores the placement.
         */
        public Builder setAdChoicesPlacement(int placement) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
