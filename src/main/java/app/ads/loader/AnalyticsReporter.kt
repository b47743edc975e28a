/*
 * Sends one analytics event to Firebase Analytics. It also sends the event to Flurry and to
 * AppsFlyer when Remote Config holds a non-blank init ID for that service.
 */
package app.ads.loader

import android.content.Context
import android.os.Bundle
import app.remote.GiphyConfig
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.flurry.android.FlurryAgent

class AnalyticsReporter(
    val context: Context,
    private val remoteConfigDataSource: GiphyConfig
) {
    /**
     * Created on the first logEvent call.
     */
    private val firebaseAnalytics by lazy {
        Firebase.analytics
    }

    fun logEvent(eventName: String, bundle: Bundle) {
        // Flurry and AppsFlyer take string maps, so each bundle value is turned into its toString
        // form. A null value becomes the text "null", and a key that throws is skipped.
        val stringParams = HashMap<String, String>()
        val iterator = bundle.keySet().iterator()
        while (iterator.hasNext()) {
            try {
                val key = iterator.next().toString()
                stringParams[key] = bundle[key].toString()
            } catch (e: Exception) {
            }
        }

        this.firebaseAnalytics.logEvent(eventName, bundle)

        val flurryId = FirebaseRemoteConfig.getInstance().getString("flurry_init_id")
        if (flurryId.isNotBlank()) {
            FlurryAgent.logEvent(eventName, stringParams)
        }

        val appsFlyerId = FirebaseRemoteConfig.getInstance().getString("apps_flyer_init_id")
        if (appsFlyerId.isNotBlank()) {
            AppsFlyerLib.getInstance().logEvent(context, eventName, HashMap<String, Any>(stringParams))
        }
    }
}
