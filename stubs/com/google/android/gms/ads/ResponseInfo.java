// Stand-in for Google Mobile Ads' response info (play-services-ads is not served here): names the adapter that filled the ad.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.List;

public final class ResponseInfo {
    private final String mediationAdapterClassName;
    private final List<AdapterResponseInfo> adapterResponses;

    /** A response filled by the given adapter, which reported no error. */
    public ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
        this.adapterResponses = Collections.singletonList(new AdapterResponseInfo(null));
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }

    public List<AdapterResponseInfo> getAdapterResponses() {
        return adapterResponses;
    }
}
