// Stand-in for Google Mobile Ads' per-adapter response (play-services-ads is not served here).
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    private final AdError adError;

    public AdapterResponseInfo(AdError adError) {
        this.adError = adError;
    }

    public AdError getAdError() {
        return adError;
    }
}
