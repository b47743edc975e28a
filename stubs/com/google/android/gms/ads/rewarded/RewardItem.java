// Stand-in for Google Mobile Ads' reward item (play-services-ads is not served here).
package com.google.android.gms.ads.rewarded;

/**
 * Carries nothing; the SDK's item has getAmount and getType.
 */
public interface RewardItem {
}
