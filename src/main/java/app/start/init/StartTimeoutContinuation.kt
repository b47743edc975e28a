package app.start.init

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenranor.id.sticker.module.start.StartViewModel
import kotlinx.coroutines.delay

internal suspend fun StartViewModel.startTimeout() {
    // timeout in seconds, 16 when the config value cannot be read
    val ss = try {
        FirebaseRemoteConfig.getInstance().getLong("splash_timeout_duration").toInt()
    } catch (e: Exception) {
        16
    }
    var tt = 0
    while (!isAdShown) {
        // The loop checks once per second and also ends when the loaded ad sets isAdShown.
        delay(1000L)
        tt++
        if (tt >= ss) {
            isAdShown = true
        }
    }
    // tt below ss means the ad ended the wait, so there is no skip. A value of ss at or below 1
    // skips after the first second.
    if (tt >= ss) {
        launchUI {
            skipAppOpenAd()
        }
    }
}
