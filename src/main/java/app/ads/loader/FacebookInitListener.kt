/*
 * Supplies one shared Audience Network SDK initialization listener, held in the companion as
 * instance.
 */
package app.ads.loader

import com.facebook.ads.AudienceNetworkAds

class FacebookInitListener : AudienceNetworkAds.InitListener {

    companion object {
        val instance = FacebookInitListener()
    }

    override fun onInitialized(result: AudienceNetworkAds.InitResult?) {
        val message = result?.message
    }
}
