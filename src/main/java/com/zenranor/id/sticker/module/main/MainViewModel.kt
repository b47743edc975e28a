/*
 * Holds main-screen state shared at activity scope between MainActivity, MainFragment and the
 * action code. Each event is kept three ways: a private LiveEvent, a public read-only LiveData for
 * observers, and an internal getter that returns the same mutable instance so code in this module
 * can post to it. MainFragment observes routeName, messageState and showRedPoint, while
 * selectedTab is a plain field that survives fragment view recreation.
 */
package com.zenranor.id.sticker.module.main

import androidx.lifecycle.LiveData
import app.ads.AppOpenAdManager
import app.ads.InAppBillingManager
import app.ads.loader.AdLoader
import app.ads.loader.RemoteConfigReader
import app.ads.loader.StickerPackListRepository
import app.base.ui.BaseViewModel
import app.main.actions.publishStickerPack
import app.event.LiveEvent
import app.sticker.check.WhitelistChecker
import app.sticker.convert.UserSettingHelper
import app.sticker.pack.data.StickerPackDataHelper
import com.zenranor.id.sticker.data.local.entities.OpenAppAction
import com.zenranor.id.sticker.data.local.entities.StickerPack

class MainViewModel(
    checkPackAddedHelper: WhitelistChecker,
    stickerPackDataHelper: StickerPackDataHelper,
    val userSettingHelper: UserSettingHelper,
    private val remoteConfigRepository: RemoteConfigReader,
    appOpenAdManager: AppOpenAdManager,
    val stickerPackRepository: StickerPackListRepository,
    private val adRepository: AdLoader,
    private val inAppBillingManager: InAppBillingManager
) : BaseViewModel() {
    /**
     * Not observable; readers see only the last written value, starting at page 0.
     */
    var selectedTab = MainFragment.DEFAULT_PAGE_INDEX
    private val _routeName = LiveEvent<String>()
    val routeName: LiveData<String> = _routeName
    /**
     * Returns the same object as routeName, so a value set here reaches MainFragment's route
     * observer.
     */
    internal val mutableRouteName get() = _routeName

    /**
     * Unlike the other backing fields this one is a var, so the getter below reads whatever
     * instance it currently holds.
     */
    private var _stickerPack = LiveEvent<StickerPack>()
    val stickerPack: LiveData<StickerPack> = _stickerPack
    internal val mutableStickerPack get() = _stickerPack

    private val _refreshEvent = LiveEvent<Unit>()
    val refreshEvent: LiveData<Unit> = _refreshEvent
    internal val mutableRefreshEvent get() = _refreshEvent

    private val _appOpenAdShown = LiveEvent<Boolean>()
    val appOpenAdShown: LiveData<Boolean> = _appOpenAdShown
    internal val mutableAppOpenAdShown get() = _appOpenAdShown

    private val _openAppAction = LiveEvent<OpenAppAction>()
    val openAppAction: LiveData<OpenAppAction> = _openAppAction
    internal val mutableOpenAppAction get() = _openAppAction

    private val _showRedPoint = LiveEvent<Boolean>()
    val showRedPoint: LiveData<Boolean> = _showRedPoint
    /**
     * Values posted here reach MainFragment through StickerRedPointObserver.
     */
    internal val mutableShowRedPoint get() = _showRedPoint

    private val _navigateEvent = LiveEvent<Unit>()
    val navigateEvent: LiveData<Unit> = _navigateEvent
    internal val mutableNavigateEvent get() = _navigateEvent

    private val _showSnow = LiveEvent<Boolean>()
    val showSnow: LiveData<Boolean> = _showSnow
    internal val mutableShowSnow get() = _showSnow

    /** Hands the pack to WhatsApp through MainActivity's StickerPackReadyObserver. */
    fun addStickerPackToCollection(stickerPack: StickerPack) = publishStickerPack(stickerPack)


}
