package ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.RemoteException
import app.ads.base.BaseAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.zenranor.id.sticker.data.remote.entities.AdConfig
import f.i.b.f.c.a
import app.model.a80
import app.model.ll
import app.model.z70

class AdMobRewardedInterstitialLoader(adConfig: AdConfig, private val adUnitId: String) : BaseAd(adConfig){
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    var rewarded = false

    override fun createAdRequestCallback(): Any? {
        return object : RewardedInterstitialAdLoadCallback(){
            override fun onAdFailedToLoad(adError: LoadAdError) {
                loadResultListener?.invoke(false, adError.d())
            }

            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                rewardedInterstitialAd = ad
                // The loader itself is passed so the dismiss callback can read its rewarded flag
                // and dismissListener.
                rewardedInterstitialAd?.setFullScreenContentCallback(FullScreenDismissCallback(this@AdMobRewardedInterstitialLoader))
                loadResultListener?.invoke(true, ad.a())

            }
        }
    }

    override fun load(context: Context) {
        // Reset before requesting so the dismiss callback reports only a reward from the ad loaded
        // here.
        rewarded = false
        val request = AdRequest.Builder().build()
        val loadCallback = adRequestCallback as RewardedInterstitialAdLoadCallback
        a.i(context, "Context cannot be null.")
        a.i(adUnitId, "AdUnitId cannot be null.")
        a.i(request, "AdRequest cannot be null.")
        a.i(loadCallback, "LoadCallback cannot be null.")
        // Requests the ad through the SDK's loader for this unit.
        val adLoader = a80(context, adUnitId)
        val requestParcel = request.a
        // A RemoteException is only logged here; this catch block never calls loadResultListener,
        // so that attempt reports no result from it.
        try {
            adLoader.a_4?.s1(ll.a.a(adLoader.b, requestParcel), z70(loadCallback, adLoader))
        } catch (e: RemoteException) {
            a.N2("#007 Could not call remote method.", e)
        }
    }

    override fun showAd(activity: Activity) {
        // Does nothing when no ad has loaded; rewarded becomes true only from the earned-reward
        // callback.
        rewardedInterstitialAd?.show(activity, OnUserEarnedRewardListener {
            rewarded = true
        })
    }
}
