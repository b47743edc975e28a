// Stand-in for Google Mobile Ads' native ad loader (play-services-ads is not served here): each ad loads on the main looper with headline, body, call to action.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener listener;
    private boolean loading;

    AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        listener = builder.listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    /** Delivers count ads; isLoading() is false by the time the last one arrives. */
    public void loadAds(AdRequest request, int count) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int i = 1; i <= count; i++) {
                if (i == count) loading = false;
                if (listener != null) listener.onNativeAdLoaded(nativeAd(i));
            }
            loading = false;
        });
    }

    private NativeAd nativeAd(int number) {
        ResponseInfo responseInfo = new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
        return new NativeAd() {
            public String getHeadline() { return "Test ad " + number; }
            public String getBody() { return "Native ad " + number + " of unit " + adUnitId; }
            public String getCallToAction() { return "Open"; }
            public Image getIcon() { return null; }
            public MediaContent getMediaContent() { return null; }
            public ResponseInfo getResponseInfo() { return responseInfo; }
            public void destroy() { }
        };
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            // This stub drops the AdListener, so none of its callbacks ever run, while Google
            // Mobile Ads calls it on load failures, clicks and impressions.
            return this;
        }

        /**
         * This stub ignores the options, while Google Mobile Ads applies them to the native ads it
         * loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
