/*
 * Reads app settings from Firebase Remote Config on every access, with a fixed fallback when a
 * read or conversion throws.
 */
package app.ads.loader

import app.remote.GiphyConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigReader(val remoteConfigSource: GiphyConfig) {

    val premiumProductId: String
        get() = FirebaseRemoteConfig.getInstance().getString("premium_product_id")

    fun getStickerListMinCount(): Int {
        return try {
            // A value that is empty or not a whole number fails toInt, which gives the fallback of
            // 16.
            FirebaseRemoteConfig.getInstance().getString("sticker_list_min_count").toInt()
        } catch (e: Exception) {
            16
        }
    }

    fun isPremiumEnabled(): Boolean {
        return try {
            FirebaseRemoteConfig.getInstance().getBoolean("enable_premium")
        } catch (e: Exception) {
            false
        }
    }

    val isYayaEnabled: Boolean
        get() = try {
            FirebaseRemoteConfig.getInstance().getBoolean("is_yaya_enable")
        } catch (e: Exception) {
            false
        }
}
