/*
 * Handles completion of a Boolean Remote Config task and starts the analytics and ad SDKs with IDs
 * read from Remote Config. Flurry and AppsFlyer start only when their IDs are non-blank. AdMob
 * always initializes and fires updateDialogTrigger from its callback, while Audience Network
 * initializes only if it is not already initialized. Last, it stores the iOS share link and
 * launches the version check, which reads the values loaded here.
 */
package app.start.init

import android.app.Activity
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.facebook.ads.AudienceNetworkAds
import com.flurry.android.FlurryAgent
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenranor.id.sticker.module.start.StartViewModel
import app.common.lib.core.AppLinks
import app.ads.loader.FacebookInitListener
import app.ads.loader.InitCompleteListener
import kotlin.jvm.internal.Ref

class RemoteConfigInitListener(
    private val viewModel: StartViewModel,
    activity: Activity
) : OnCompleteListener<Boolean> {
    /**
     * The setup below runs whether or not the task succeeded, so on failure the SDKs read whatever
     * values Remote Config already holds.
     */
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            val updated = task.result
            val message = "下拉 Firebase Remote Config 完成, updated: $updated"
        }

        val reportRepository = viewModel.reportRepository

        // initialize Flurry
        val flurryInitId = FirebaseRemoteConfig.getInstance().getString("flurry_init_id")
        // getString returns an empty string for a missing key, so a missing ID skips Flurry
        // instead of building it with no key.
        if (flurryInitId.isNotBlank()) {
            FlurryAgent.Builder()
                .withLogEnabled(false)
                .withLogLevel(Log.VERBOSE)
                .build(reportRepository.context, flurryInitId)
        }

        // initialize AppsFlyer
        val appsFlyerInitId = FirebaseRemoteConfig.getInstance().getString("apps_flyer_init_id")
        if (appsFlyerInitId.isNotBlank()) {
            AppsFlyerLib.getInstance().apply {
                // init must come before start; the null argument registers no conversion listener.
                init(appsFlyerInitId, null, reportRepository.context)
                start(reportRepository.context)
            }
        }

        // initialize AdMob and Facebook sdk
        val adRepository = viewModel.adRepository
        // The AdMob callback arrives asynchronously, so updateDialogTrigger may fire after
        // the version check below.
        val googleAdSdkInitListener: (InitializationStatus) -> Unit = {
            viewModel.updateDialogTrigger.value = Unit
        }
        MobileAds.initialize(adRepository.context, InitCompleteListener(googleAdSdkInitListener))
        // This check keeps a repeated run of this listener from initializing Audience Network a
        // second time.
        if (!AudienceNetworkAds.isInitialized(adRepository.context)) {
            AudienceNetworkAds.buildInitSettings(adRepository.context)
                .withInitListener(FacebookInitListener.instance)
                .initialize()
        }

        // store the iOS share link
        AppLinks.iosStoreLink = FirebaseRemoteConfig.getInstance().getString("ios_share_link")

        // trigger data ready: the version check reads the values fetched above
        viewModel.launchDataLoad { viewModel.checkAppVersion(Ref.ObjectRef()) }
    }
}
