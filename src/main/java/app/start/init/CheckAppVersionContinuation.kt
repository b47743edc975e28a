/*
 * Compares the running build's version code with force-update and recommend thresholds from
 * Firebase Remote Config. It writes the chosen action into the shared reference, stores the update
 * link on the view model, and publishes the result. Force update takes precedence over recommend.
 */
package app.start.init

import app.image.AppUtils
import app.start.state.CheckAppVersionResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenranor.id.sticker.BuildConfig
import com.zenranor.id.sticker.module.start.StartViewModel
import kotlin.jvm.internal.Ref

suspend fun StartViewModel.checkAppVersion(state: Ref.ObjectRef<CheckAppVersionResult.VersionAction?>) {
    // Starts at the current code, so a missing or non-numeric remote value (toInt throws) leaves
    // the threshold equal to the build and never triggers this branch.
    var forceUpdateVersionCode = BuildConfig.VERSION_CODE
    try {
        forceUpdateVersionCode = FirebaseRemoteConfig.getInstance().getString("app_version_code_force_update").toInt()
    } catch (e: Exception) {
    }

    var recommendVersionCode = BuildConfig.VERSION_CODE
    try {
        recommendVersionCode = FirebaseRemoteConfig.getInstance().getString("app_version_code_recommend").toInt()
    } catch (e: Exception) {
    }
    // Version code of the running build
    val currentVersionCode = BuildConfig.VERSION_CODE

    // Example: current 40 with force 42 gives FORCE_UPDATE. Force 40 with recommend 41 gives
    // RECOMMEND. Otherwise state keeps whatever it already held.
    if (currentVersionCode < forceUpdateVersionCode) {
        state.element = CheckAppVersionResult.VersionAction.FORCE_UPDATE
    } else if (currentVersionCode < recommendVersionCode) {
        state.element = CheckAppVersionResult.VersionAction.RECOMMEND
    }
    var url = FirebaseRemoteConfig.getInstance().getString("update_app_url")
    // A blank remote URL falls back to a link built by AppUtils.
    if (url.isBlank()) {
        url = AppUtils.buildLink("check_app_version_dialog", "com.zenranor.id.sticker")
    }
    playStoreUrl = url
    // Publishes the action state holds through launchUI; OK when neither code is higher.
    launchUI { appVersionState.value = CheckAppVersionResult(state.element ?: CheckAppVersionResult.VersionAction.OK) }
}
