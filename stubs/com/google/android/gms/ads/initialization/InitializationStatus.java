// Stand-in for Google Mobile Ads' initialization status (play-services-ads is not served here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
