/*
 * Holds the pack list state for the daily pack screen. refresh hands the load to RefreshBlock
 * through the IO launcher, and results reach observers through one-shot LiveEvent streams that are
 * exposed as read-only LiveData. Extension helpers turn stored packs into PackItem rows with their
 * status, and reconcile a pack list against the downloaded packs by identifier.
 */
package com.zenranor.id.sticker.module.daily_pack_list

import androidx.lifecycle.LiveData
import com.zenranor.id.sticker.data.local.entities.StickerPack
import app.ads.InAppBillingManager
import app.ads.loader.AdLoader
import app.ads.loader.RemoteConfigReader
import app.ads.loader.StickerPackListRepository
import app.base.ui.BaseViewModel
import app.sticker.convert.UserSettingHelper
import app.sticker.pack.data.StickerPackDataHelper
import com.hadilq.liveevent.LiveEvent
import pack.model.PackItem

class DailyPackListViewModel(
    private val localRepository: StickerPackDataHelper,
    private val userRepository: UserSettingHelper,
    private val remoteConfigRepository: RemoteConfigReader,
    val stickerPackRepository: StickerPackListRepository,
    adRepository: AdLoader,
    private val inAppBillingManager: InAppBillingManager
) : BaseViewModel() {

  /**
   * A LiveEvent does not replay a past value to an observer that registers later, so a recreated
   * view waits for the next emission.
   */
  val mutablePacks = LiveEvent<List<PackItem>>()
  val packs: LiveData<List<PackItem>> = mutablePacks

  val mutableState = LiveEvent<Unit>()
  val state: LiveData<Unit> = mutableState

  /**
   * Both flags default to false and are passed unchanged to RefreshBlock.
   */
  fun refresh(
      forceRefresh: Boolean = false,
      showLoading: Boolean = false
  ) {
    launchIO(
        RefreshBlock(this, forceRefresh, showLoading)
    )
  }

  /**
   * viewType defaults to 0; toPackVOs always uses the default.
   */
  private suspend fun createPackVO(
      pack: StickerPack,
      viewType: Int = 0
  ) = PackItem(
      viewType,
      pack,
      localRepository.getStatus(pack)
  )

  suspend fun List<StickerPack>.toPackVOs(): ArrayList<PackItem> {
    // Packs are converted one after another in list order, each waiting on getStatus.
    return map { pack -> createPackVO(pack) }.let { vos -> ArrayList(vos) }
  }

  /**
   * Keeps, in input order, every pack whose identifier matches no downloaded pack; if nothing is
   * downloaded, the result is a copy of the input.
   */
  private suspend fun List<StickerPack>.excludeInstalled(): List<StickerPack> {
    val result = mutableListOf<StickerPack>()
    val installedPacks = stickerPackRepository.getDownloadedStickerPacks()
    for (pack in this) {
      var isInstalled = false
      for (installedPack in installedPacks) {
        if (pack.identifier == installedPack.identifier) {
          isInstalled = true
        }
      }
      if (!isInstalled) {
        result.add(pack)
      }
    }
    return result
  }

  /**
   * Keeps the input order, but swaps each pack that has a downloaded match for the downloaded
   * object; for example, [A, B, C] with B downloaded gives [A, B', C]. Every matching downloaded
   * entry is added, so two entries sharing an identifier both appear.
   */
  suspend fun List<StickerPack>.mergeWithInstalled(): List<StickerPack> {
    val result = mutableListOf<StickerPack>()
    val installedPacks = stickerPackRepository.getDownloadedStickerPacks()
    for (pack in this) {
      var isInstalled = false
      for (installedPack in installedPacks) {
        if (pack.identifier == installedPack.identifier) {
          isInstalled = true
          result.add(installedPack)
        }
      }
      if (!isInstalled) {
        result.add(pack)
      }
    }
    return result
  }

}
