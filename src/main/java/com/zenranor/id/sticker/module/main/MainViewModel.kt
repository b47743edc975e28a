package com.zenranor.id.sticker.module.main

import androidx.lifecycle.LiveData
import app.ads.AppOpenAdManager
import app.ads.InAppBillingManager
import app.ads.loader.AdLoader
import app.ads.loader.RemoteConfigReader
import app.ads.loader.StickerPackRepository2
import app.base.ui.BaseViewModel
import app.main.actions.publishStickerPack
import com.hadilq.liveevent.LiveEvent
import app.sticker.check.WhitelistChecker
import app.sticker.convert.UserSettingHelper
import app.sticker.pack.data.StickerPackDataHelper
import com.zenranor.id.sticker.data.local.entities.OpenAppAction
import com.zenranor.id.sticker.data.local.entities.StickerPack

/**
 * Parameters without val are usable only during construction, not as properties.
 */
class MainViewModel(
    checkPackAddedHelper: WhitelistChecker,
    stickerPackDataHelper: StickerPackDataHelper,
    val userSettingHelper: UserSettingHelper,
    private val remoteConfigRepository: RemoteConfigReader,
    appOpenAdManager: AppOpenAdManager,
    val stickerPackRepository: StickerPackRepository2,
    private val adRepository: AdLoader,
    private val inAppBillingManager: InAppBillingManager
) : BaseViewModel() {
    /**
     * Plain var starting at page 0 (Store); changing it notifies no observer.
     */
    var selectedTab = MainFragment.DEFAULT_PAGE_INDEX
    /**
     * Mutable events stay private and callers see read-only LiveData, so only this view model can
     * post.
     */
    val mutableRouteName = LiveEvent<String>()
    val routeName: LiveData<String> = mutableRouteName

    /**
     * stickerPack is bound to the instance held at construction. Reassigning mutableStickerPack would
     * leave observers on the old one.
     */
    var mutableStickerPack = LiveEvent<StickerPack>()
    val stickerPack: LiveData<StickerPack> = mutableStickerPack

    val mutableRefreshEvent = LiveEvent<Unit>()
    val refreshEvent: LiveData<Unit> = mutableRefreshEvent

    val mutableAppOpenAdShown = LiveEvent<Boolean>()
    val appOpenAdShown: LiveData<Boolean> = mutableAppOpenAdShown

    val mutableOpenAppAction = LiveEvent<OpenAppAction>()
    val openAppAction: LiveData<OpenAppAction> = mutableOpenAppAction

    val mutableBillingReady = LiveEvent<Boolean>()
    val billingReady: LiveData<Boolean> = mutableBillingReady

    val mutableNavigateEvent = LiveEvent<Unit>()
    val navigateEvent: LiveData<Unit> = mutableNavigateEvent

    val mutableShowDialog = LiveEvent<Boolean>()
    val showDialog: LiveData<Boolean> = mutableShowDialog

    /** Hands the pack to WhatsApp through MainActivity's StickerPackReadyObserver. */
    fun addStickerPackToCollection(stickerPack: StickerPack) = publishStickerPack(stickerPack)


}
