// Stand-in for Google Mobile Ads' ad request (play-services-ads is not served here).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        /** Extras for a mediation adapter; no adapter runs here, so they go nowhere. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
