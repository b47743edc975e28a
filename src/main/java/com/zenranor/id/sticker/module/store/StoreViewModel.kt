/*
 * Holds the store screen's shared LiveData: the tab list, a one-shot reload signal, an ad-watched
 * signal and the pack offered for a rewarded interstitial. The repositories and billing manager
 * are public, so callers reach them through this view model. Only
 * getRewardedInterstitialStickerPack and refresh do any work here.
 */
package com.zenranor.id.sticker.module.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.InAppBillingManager
import app.ads.loader.AdLoader
import app.ads.loader.RemoteConfigReader
import app.ads.loader.StickerPackListRepository
import app.base.ui.BaseViewModel
import com.hadilq.liveevent.LiveEvent
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.data.remote.entities.StoreTab

/**
 * Store screen state: the tabs built by StoreFragment, and the pack a rewarded interstitial unlocks.
 */
class StoreViewModel(
    val adRepository: AdLoader,
    val stickerPackRepository: StickerPackListRepository,
    val remoteConfigRepository: RemoteConfigReader,
    val inAppBillingManager: InAppBillingManager
) : BaseViewModel() {

    /**
     * storeTabsData is public and mutable, so the tabs are set from outside while storeTabs gives
     * a read-only view of them.
     */
    val storeTabsData = MutableLiveData<List<StoreTab>>()
    val storeTabs: LiveData<List<StoreTab>> = storeTabsData

    val storePacksLoaded: LiveData<Unit> = LiveEvent<Unit>()

    private val mutableRewardedPack = MutableLiveData<StickerPack?>()
    val rewardedInterstitialStickerPack: LiveData<StickerPack?> = mutableRewardedPack

    val adWatchedTrigger = LiveEvent<Unit>()
    val adWatched: LiveData<Unit> = adWatchedTrigger

    /**
     * Picks one of the packs that only a rewarded ad opens (the invisible list), or null when there
     * is none.
     */
    fun getRewardedInterstitialStickerPack() {
        // Identifiers of the normal list (false) filter the true list. For example, A,B against
        // A,B,C leaves C, which is picked at random, and an empty remainder posts null.
        val visible = stickerPackRepository.getRemoteStickerPacks(false).map { it.identifier }.toSet()
        val hidden = stickerPackRepository.getRemoteStickerPacks(true).filter { it.identifier !in visible }
        mutableRewardedPack.value = hidden.randomOrNull()
    }

    /** Makes the store lists reload (they observe storePacksLoaded), e.g. after a pack is downloaded or deleted. */
    fun refresh() {
        (storePacksLoaded as LiveEvent<Unit>).value = Unit
    }
}
