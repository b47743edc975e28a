/*
 * State for the sticker manager screen is kept as LiveEvent streams, and most of them are also
 * exposed as read-only LiveData views of the same instance for the fragment to observe.
 * toStickerItems turns one pack into grid rows, one StickerManagerVO per sticker.
 */
package com.zenranor.id.sticker.module.sticker_manager

import androidx.lifecycle.LiveData
import app.ads.loader.RemoteConfigReader
import app.ads.loader.StickerPackListRepository
import app.base.ui.BaseViewModel
import app.sticker.check.StickerFileHelper
import app.sticker.check.WhitelistChecker
import app.sticker.convert.ConvertWebPHelper
import app.sticker.model.StickerManagerVO
import app.sticker.pack.data.StickerPackDataHelper
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.hadilq.liveevent.LiveEvent

class StickerManagerViewModel(
    convertWebPHelper: ConvertWebPHelper,
    val stickerPackDataHelper: StickerPackDataHelper,
    createStickerPackHelper: StickerFileHelper,
    remoteConfigRepository: RemoteConfigReader,
    checkPackAddedHelper: WhitelistChecker,
    val stickerPackRepository: StickerPackListRepository
) : BaseViewModel() {

    /**
     * Each sticker is paired with its own pack in pack order; for example, a pack with three
     * stickers gives three items that all reference that pack.
     */
    fun toStickerItems(stickerPack: StickerPack) =
        ArrayList<StickerManagerVO>().apply {
            for (sticker in stickerPack.stickers) {
                this.add(StickerManagerVO(stickerPack, sticker))
            }
        }

    /*
    *
    * UI STATES
    *
    * */
    val _stickerPacks = LiveEvent<List<StickerPack>>()
    /**
     * The same object is typed as LiveData, so observers through this view cannot post values.
     */
    val stickerPacksLiveData: LiveData<List<StickerPack>> = _stickerPacks

    val stickerPackItems = LiveEvent<List<StickerManagerVO>>()
    val stickerPackItemsLiveData: LiveData<List<StickerManagerVO>> = stickerPackItems

    val addedStickerPacks = LiveEvent<List<StickerPack>>()
    val addedStickerPacksLiveData: LiveData<List<StickerPack>> = addedStickerPacks

    val messageEvent = LiveEvent<Unit>()
    val messageEventLiveData: LiveData<Unit> = messageEvent

    /**
     * loadingEvent has no LiveData view of its own.
     */
    val loadingEvent = LiveEvent<Unit>()

    val navigateEvent = LiveEvent<Unit>()
    val navigateEventLiveData: LiveData<Unit> = navigateEvent
}
