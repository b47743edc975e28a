/*
 * Reads the is_snow_view_shown remote-config flag and posts it to mutableShowSnow through
 * launchUI.
 */
package app.main.actions

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenranor.id.sticker.module.main.MainViewModel

class SnowViewCheck(private val viewModel: MainViewModel) {

    fun check() {
        val isShown = try {
            FirebaseRemoteConfig.getInstance().getBoolean("is_snow_view_shown")
        } catch (e: Exception) {
            false
        }
        viewModel.launchUI {
            viewModel.mutableShowSnow.value = isShown
        }
    }
}
