// Stand-in for the AdMob mediation adapter for Audience Network (not served here): only names the extras' owner.
package com.google.ads.mediation.facebook;

public final class FacebookAdapter {
}
