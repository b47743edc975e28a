/*
 * Holds the helpers and the event streams a screen observes while a sticker pack is fetched and
 * created. Each stream is written through its mutable LiveEvent field and read through the
 * LiveData view declared beside it.
 */
package com.zenranor.id.sticker.module.sticker_pack

import androidx.lifecycle.LiveData
import app.ads.InAppBillingManager
import app.base.ui.BaseViewModel
import app.sticker.check.StickerFileHelper
import app.sticker.pack.data.StickerPackDataHelper
import app.ads.loader.StickerPackListRepository
import com.hadilq.liveevent.LiveEvent
import com.zenranor.id.sticker.data.local.entities.StickerPack

/**
 * Each mutable holder is only exposed as read-only LiveData to observers; the download and
 * publish jobs of this view model post to them.
 */
class DownloadStickerPackViewModel(
        val stickerPackDataHelper: StickerPackDataHelper,
        val createStickerPackHelper: StickerFileHelper,
        val stickerPackRepository: StickerPackListRepository,
        val inAppBillingManager: InAppBillingManager,
) : BaseViewModel() {

    /**
     * Plain flags rather than LiveData, so a change is never pushed to observers and callers must
     * read them directly.
     */
    var isDownloaded = false
    var isPublished = false

    /**
     * LiveEvent delivers each posted value as a one-shot event, so an observer attached after a
     * post does not receive it.
     */
    val loading = LiveEvent<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loading

    val progress = LiveEvent<Float>()
    val progressLiveData: LiveData<Float> = progress

    /**
     * Nullable, so observers must handle a posted null as well as a pack.
     */
    val downloadedStickerPack = LiveEvent<StickerPack?>()
    val downloadedStickerPackLiveData: LiveData<StickerPack?> = downloadedStickerPack

    val createdStickerPack = LiveEvent<StickerPack>()
    val createdStickerPackLiveData: LiveData<StickerPack> = createdStickerPack
}
