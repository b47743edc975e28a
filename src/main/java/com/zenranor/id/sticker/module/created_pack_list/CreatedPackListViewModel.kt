/*
 * Loads the user's created sticker packs, turns each into a list item carrying its status, sorts
 * them by creation time and publishes the list. getCreatedPacks runs the whole flow inside
 * launchDataLoad, raising loadingState before the repository read and clearing it only when the
 * final list is posted. For non-premium users the list is rebuilt with a header item on top and ad
 * items interleaved after packs, each tagged with an adIndex.
 */
package com.zenranor.id.sticker.module.created_pack_list

import androidx.lifecycle.LiveData
import app.ads.InAppBillingManager
import app.ads.loader.AdLoader
import app.ads.loader.RemoteConfigReader
import app.ads.loader.StickerPackListRepository
import app.base.ui.BaseViewModel
import com.hadilq.liveevent.LiveEvent
import app.sticker.check.WhitelistChecker
import app.sticker.convert.UserSettingHelper
import app.sticker.pack.data.StickerPackDataHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenranor.id.sticker.data.local.entities.StickerPack
import pack.model.PackItem

class CreatedPackListViewModel(
    checkPackAddedHelper: WhitelistChecker,
    private val stickerPackDataHelper: StickerPackDataHelper,
    userSettingHelper: UserSettingHelper,
    private val remoteConfigRepository: RemoteConfigReader,
    private val stickerPackRepository: StickerPackListRepository,
    private val inAppBillingManager: InAppBillingManager,
    private val adRepository: AdLoader
) : BaseViewModel() {
    /**
     * Written only here; the UI observes the same object through createdPackVOs.
     */
    var mutableCreatedPacks: LiveEvent<List<PackItem>> = LiveEvent()

    val createdPackVOs: LiveData<List<PackItem>> = mutableCreatedPacks

    /**
     * Each item gets type 0 and its own status lookup, run one pack at a time in input order.
     */
    suspend fun createPackVOs(createdPacks: List<StickerPack>): ArrayList<PackItem> {
        val vos = ArrayList<PackItem>()
        for (sp in createdPacks) {
            val status = stickerPackDataHelper.getStatus(sp)
            vos.add(PackItem(0, sp, status))
        }
        return vos
    }

    /**
     * Orders by createTime ascending, so the oldest pack comes first.
     */
    internal class CreateTimeComparator : Comparator<PackItem> {
        override fun compare(o1: PackItem, o2: PackItem): Int {
            return compareValues(o1.stickerPack.createTime, o2.stickerPack.createTime)
        }
    }

    fun getCreatedPacks() {
        launchDataLoad {
            launchUI { loadingState.value = true }
            val createdPacks = stickerPackRepository.getCreatedStickerPacks()
            var packItems = createPackVOs(
                createdPacks
            )
            if (packItems.size > 1) {
                packItems.sortWith(CreateTimeComparator())
            }

            if (!inAppBillingManager.isPremium) {
                val newPackItems = ArrayList<PackItem>()


                // A failing remote config read falls back to false, leaving the header at type 1
                // instead of 7.
                val isBannerAdUsed = try {
                    FirebaseRemoteConfig.getInstance().getBoolean("is_banner_ad_used_in_created_pack_list")
                } catch (e: Exception) {
                    false
                }
                val headerType = if (isBannerAdUsed) 7 else 1
                newPackItems.add(PackItem(headerType, StickerPack.createEmptyStickerPack(), adIndex = 0))

                // The header takes adIndex 0, so interleaved ads run 1, 2, 3, 4, 0, 1, and so on.
                var adPosition = 1
                packItems.forEachIndexed { index, packItem ->
                    newPackItems.add(packItem)
                    // Native ad after the first item and then after every `interval` items (default 3);
                    // the ad position cycles modulo 5.
                    if (index % (adRepository.findAdConfig("created_pack_list_native")?.showCondition?.getInterval()
                            ?: 3) == 0) {
                        // With interval 3 and five packs, ads follow indexes 0 and 3: header, p0,
                        // ad1, p1, p2, p3, ad2, p4.
                        newPackItems.add(PackItem(1,
                            StickerPack.createEmptyStickerPack(),
                            adIndex = adPosition))

                        adPosition++
                        adPosition %= 5
                    }
                }
                // Premium users skip this block and get the sorted packs with no ad items.
                packItems = newPackItems
            }

            launchUI {
                loadingState.value = false
                mutableCreatedPacks.value = packItems
            }
        }
    }
}
