package com.zenranor.id.sticker.module.daily_pack_list

import androidx.lifecycle.LiveData
import com.zenranor.id.sticker.data.local.entities.StickerPack
import aj.InAppBillingManager
import bk.PackVO
import ek.RefreshBlock
import gj.LocalRepository
import gj.UserRepository
import lj.AdRepository
import lj.RemoteConfigRepository
import lj.StickerPackRepository
import rj.BaseViewModel
import wi.SingleLiveEvent

class DailyPackListViewModel(
    private val localRepository: LocalRepository,
    private val userRepository: UserRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val stickerPackRepository: StickerPackRepository,
    adRepository: AdRepository,
    private val inAppBillingManager: InAppBillingManager
) : BaseViewModel() {

  private val mutablePacks = SingleLiveEvent<List<PackVO>>()
  val packs: LiveData<List<PackVO>> = mutablePacks

  private val mutableState = SingleLiveEvent<Unit>()
  val state: LiveData<Unit> = mutableState

  fun refresh(
      forceRefresh: Boolean = false,
      showLoading: Boolean = false
  ) {
    launchTask(
        RefreshBlock(this, forceRefresh, showLoading)
    )
  }

  /**
   * priceIndex defaults to 0; toPackVOs always uses the default.
   */
  private suspend fun createPackVO(
      pack: StickerPack,
      priceIndex: Int = 0
  ) = PackVO(
      priceIndex,
      pack,
      localRepository.getPackState(pack)
  )

  private suspend fun List<StickerPack>.toPackVOs(): ArrayList<PackVO> {
    // Packs are converted one after another in list order, each waiting on getPackState.
    return map { pack -> createPackVO(pack) }.let { vos -> ArrayList(vos) }
  }

  /**
   * Keeps the input order; a pack is dropped when any installed pack shares its identifier. Empty
   * input returns an empty list.
   */
  private suspend fun List<StickerPack>.excludeInstalled(): List<StickerPack> {
    val result = mutableListOf<StickerPack>()
    val installedPacks = stickerPackRepository.getInstalledPacks()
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
   * Swaps each matching pack for its installed copy, keeping order; an installed list holding an
   * identifier twice yields that pack twice.
   */
  private suspend fun List<StickerPack>.mergeWithInstalled(): List<StickerPack> {
    val result = mutableListOf<StickerPack>()
    val installedPacks = stickerPackRepository.getInstalledPacks()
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
