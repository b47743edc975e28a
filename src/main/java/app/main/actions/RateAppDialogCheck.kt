/*
 * Posts a refresh event for the rate-app dialog once every interval calls, counting calls in the
 * view model's selectedTab.
 */
package app.main.actions

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenranor.id.sticker.module.main.MainViewModel

class RateAppDialogCheck(private val viewModel: MainViewModel) {

    suspend fun check() {
        if (!viewModel.userSettingHelper.canRateAppDialogShow()) {
            return
        }

        // Menentukan interval show Rate app dialog dari Remoteconfig
        val interval = try {
            FirebaseRemoteConfig.getInstance()
                .getString("interval_of_showing_rate_app_dialog_after_publishing_pack")
                .toInt()
        } catch (e: Exception) {
            1
        }

        // Menampilkan dialog rating app
        if (interval == 0 || viewModel.selectedTab % interval == 0) {
            // With interval 3, counter 0 posts, while 1 and 2 do not.
            viewModel.launchUI {
                viewModel.mutableRefreshEvent.value = Unit
            }
        }

        // Wraps modulo interval; skipped at zero to avoid division by zero.
        if (interval != 0) {
            viewModel.selectedTab = (viewModel.selectedTab + 1) % interval
        }
    }
}
