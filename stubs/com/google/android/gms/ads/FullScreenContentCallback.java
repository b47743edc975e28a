// Stand-in for Google Mobile Ads' full-screen callback (play-services-ads is not served here).
package com.google.android.gms.ads;

/**
 * Gives shown and dismissed events only; the SDK's class also has failed-to-show, impression and
 * click callbacks.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
