package app.start.init

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenranor.id.sticker.module.start.StartViewModel
import kotlinx.coroutines.delay

internal suspend fun StartViewModel.startTimeout() {
    // timeout in seconds, 16 when the config value cannot be read
    val timeoutSeconds = try {
        FirebaseRemoteConfig.getInstance().getLong("splash_timeout_duration").toInt()
    } catch (e: Exception) {
        16
    }
    var elapsedSeconds = 0
    while (!isAdShown) {
        // The loop checks once per second and also ends when the loaded ad sets isAdShown.
        delay(1000L)
        elapsedSeconds++
        if (elapsedSeconds >= timeoutSeconds) {
            isAdShown = true
        }
    }
    // elapsedSeconds below timeoutSeconds means the ad ended the wait, so there is no skip. A value of timeoutSeconds at or below 1
    // skips after the first second.
    if (elapsedSeconds >= timeoutSeconds) {
        launchUI {
            skipAppOpenAd()
        }
    }
}
