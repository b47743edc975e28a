/*
 * Holds one sticker pack, given through setStickerPack, and publishes it to observers through
 * LiveEvent fields. loadStickerPack reads that pack inside launchDataLoad and asks
 * stickerPackDataHelper for its status. It then wraps the pack and status in a LoadStickerPackVO
 * and maps the stickers to StickerVO items. Inside launchUI it pushes the VO, the pack and the
 * item list, in that order. setStickerPack must run before loadStickerPack, or the load emits
 * nothing.
 */
package com.zenranor.id.sticker.module.sticker_pack

import androidx.lifecycle.LiveData
import com.hadilq.liveevent.LiveEvent
import app.di.hilt.stickerpack.DeleteStickerPackCoroutine
import app.sticker.convert.ConvertWebPHelper
import app.sticker.convert.UserSettingHelper
import app.sticker.check.StickerFileHelper
import app.sticker.check.WhitelistChecker
import app.sticker.pack.data.StickerPackDataHelper
import app.ads.loader.RemoteConfigReader
import app.ads.loader.StickerPackListRepository
import app.base.ui.BaseViewModel
import f.a.a.a.a.stickerpack.vo.LoadStickerPackVO
import f.a.a.a.a.stickerpack.vo.ProcessShortLinkVO
import f.a.a.a.a.stickerpack.vo.StickerVO
import com.zenranor.id.sticker.data.local.entities.StickerPack
import javax.inject.Inject

class StickerPackViewModel @Inject constructor(
    convertWebPHelper: ConvertWebPHelper,
    val stickerPackDataHelper: StickerPackDataHelper,
    createStickerPackHelper: StickerFileHelper,
    val remoteConfigRepository: RemoteConfigReader,
    val checkPackAddedHelper: WhitelistChecker,
    val stickerPackRepository: StickerPackListRepository,
    userSettingHelper: UserSettingHelper,
) : BaseViewModel() {

    /**
     * Null until setStickerPack is called; loadStickerPack reads it at the moment its block runs.
     */
    var stickerPack: StickerPack? = null

    private val packAndStickersState = LiveEvent<LoadStickerPackVO>()
    val packAndStickersLiveData: LiveData<LoadStickerPackVO> = packAndStickersState

    private val progress = LiveEvent<Int>()
    private val message = LiveEvent<String>()
    val packState = LiveEvent<StickerPack>()
    val packLiveData: LiveData<StickerPack> = packState

    val stickerItemsState = LiveEvent<List<StickerVO>>()
    val stickerItemsLiveData: LiveData<List<StickerVO>> = stickerItemsState

    val errorState = LiveEvent<String>()
    val errorLiveData: LiveData<String> = errorState

    val updatedPackState = LiveEvent<StickerPack>()
    val updatedPackLiveData: LiveData<StickerPack> = updatedPackState

    val removedPackState = LiveEvent<StickerPack>()
    val removedPackLiveData: LiveData<StickerPack> = removedPackState

    val eventState = LiveEvent<ProcessShortLinkVO>()
    val eventLiveData: LiveData<ProcessShortLinkVO> = eventState

    /**
     * Keeps the pack's sticker order and passes 0 as the first StickerVO argument for every item;
     * a pack with no stickers gives an empty list.
     */
    fun toStickerItems(stickerPack: StickerPack): List<StickerVO> =
        stickerPack.stickers.map { StickerVO(0, it) }

    fun loadStickerPack() {
        launchDataLoad {
            // With no pack set, the whole load block ends here and none of the three events fires.
            val stickerPack = stickerPack ?: return@launchDataLoad
            val stickerItems = toStickerItems(stickerPack)
            // The status is fetched before the UI block, so launchUI only assigns values that are
            // already computed.
            val status = stickerPackDataHelper.getStatus(stickerPack)
            val loadStickerPackVO = LoadStickerPackVO(stickerPack, status)
            launchUI {
                packAndStickersState.value = loadStickerPackVO
                packState.value = stickerPack
                stickerItemsState.value = stickerItems
            }
        }
    }

    /**
     * The var stickerPack already has a JVM setter named setStickerPack with the same erased
     * signature, so this function needs another JVM name to avoid a platform declaration clash.
     */
    @JvmName("assignStickerPack")
    fun setStickerPack(stickerPack: StickerPack) {
        this.stickerPack = stickerPack
    }

    fun deleteStickerPack() {
        // Hands this view model to DeleteStickerPackCoroutine and runs its execute inside
        // launchDataLoad; this method emits no event itself.
        launchDataLoad { DeleteStickerPackCoroutine(this).execute() }
    }
}
