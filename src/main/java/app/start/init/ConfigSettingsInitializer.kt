/*
 * Builds Remote Config settings with a zero minimum fetch interval, so cached values never count
 * as fresh.
 */
package app.start.init

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object ConfigSettingsInitializer : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(configSettings: FirebaseRemoteConfigSettings.Builder) {
        configSettings.apply {
            minimumFetchIntervalInSeconds = 0L
        }
    }
}
