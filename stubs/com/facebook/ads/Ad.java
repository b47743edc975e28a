// Stand-in for Meta Audience Network's ad type (audience-network-sdk is not served here).
package com.facebook.ads;

public interface Ad {
}
