package com.zenranor.id.sticker.module.sticker_pack

import androidx.lifecycle.LiveData
import app.ads.InAppBillingManager
import app.base.ui.BaseViewModel
import app.sticker.check.StickerFileHelper
import app.sticker.pack.data.StickerPackDataHelper
import app.sticker.maker.core.data.remote.repository.StickerPackRepository
import com.zenranor.id.sticker.data.local.entities.StickerPack

/**
 * Each mutable holder is private and only exposed as read-only LiveData. Observers can read
 * loading, progress, download and creation results, but only this view model can post them.
 */
class DownloadStickerPackViewModel(
        private val stickerPackDataHelper: StickerPackDataHelper,
        private val createStickerPackHelper: StickerFileHelper,
        private val stickerPackRepository: StickerPackRepository,
        private val inAppBillingManager: InAppBillingManager,
) : BaseViewModel() {

    private val loading = f.j.a.a<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loading

    private val progress = f.j.a.a<Float>()
    val progressLiveData: LiveData<Float> = progress

    private val downloadedStickerPack = f.j.a.a<StickerPack>()
    val downloadedStickerPackLiveData: LiveData<StickerPack> = downloadedStickerPack

    private val createdStickerPack = f.j.a.a<StickerPack>()
    val createdStickerPackLiveData: LiveData<StickerPack> = createdStickerPack
}
