/*
 * Fetches downloaded sticker packs from the repository inside launchDataLoad. It raises
 * loadingState on the UI thread before the fetch. Afterwards it lowers the flag and posts the
 * list.
 */
package com.zenranor.id.sticker.module.downloaded_pack_list

import androidx.lifecycle.LiveData
import app.ads.loader.RemoteConfigReader
import app.ads.loader.StickerPackListRepository
import app.base.ui.BaseViewModel
import app.sticker.check.WhitelistChecker
import app.sticker.convert.UserSettingHelper
import app.sticker.pack.data.StickerPackDataHelper
import com.hadilq.liveevent.LiveEvent
import com.zenranor.id.sticker.data.local.entities.StickerPack
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DownloadedPackListViewModel @Inject constructor(
    checkPackAddedHelper: WhitelistChecker,
    stickerPackDataHelper: StickerPackDataHelper,
    userSettingHelper: UserSettingHelper,
    remoteConfigRepository: RemoteConfigReader,
    private val stickerPackRepository: StickerPackListRepository,
) : BaseViewModel() {

    /**
     * A LiveEvent sends each value only to observers active when it is set. A newly attached
     * observer does not receive it.
     */
    private val mutablePacks = LiveEvent<List<StickerPack>>()
    val downloadedPacks: LiveData<List<StickerPack>> = mutablePacks

    fun loadDownloadedPacks() {
        launchDataLoad {
            launchUI { loadingState.value = true }
            val stickerPacks = stickerPackRepository.getDownloadedStickerPacks()
            // Lowering the flag and posting the list in one UI block stops the spinner just as the
            // list arrives.
            launchUI {
                loadingState.value = false
                mutablePacks.value = stickerPacks
            }
        }
    }
}
