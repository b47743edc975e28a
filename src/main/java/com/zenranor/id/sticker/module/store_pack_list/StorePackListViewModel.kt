/*
 * Builds the rows of a store pack list and posts them through storePacks. getStorePacks runs the
 * whole pipeline in one launchDataLoad block: it reads the remote packs, swaps in downloaded
 * copies, takes them in configured order or as a random sample, pads the list toward the remote
 * minimum count, puts ad rows between them for non-premium users and can put a banner row first.
 * Every row is a PackItem whose viewType tells the list what to draw: 0 for ordered or sampled
 * packs, 2 for filler packs, 5 and 6 for placeholders, 1, 3 and 7 for ads and 4 for the banner
 * row. refreshingSource is set on the UI thread around the load.
 */
package com.zenranor.id.sticker.module.store_pack_list

import androidx.lifecycle.LiveData
import app.ads.InAppBillingManager
import app.sticker.check.StickerFileHelper
import app.sticker.check.WhitelistChecker
import app.sticker.pack.data.StickerPackDataHelper
import app.ads.loader.AdLoader
import app.ads.loader.RemoteConfigReader
import app.ads.loader.StickerPackListRepository
import app.remote.DownloadRepository
import app.base.ui.BaseViewModel
import pack.model.PackItem
import app.image.AppUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.data.remote.entities.BannerInfo
import com.hadilq.liveevent.LiveEvent
import java.util.Random

class StorePackListViewModel(
    checkPackAddedHelper: WhitelistChecker,
    private val stickerPackRepository: StickerPackListRepository,
    createStickerPackHelper: StickerFileHelper,
    private val stickerPackDataHelper: StickerPackDataHelper,
    private val adRepository: AdLoader,
    private val remoteConfigRepository: RemoteConfigReader,
    private val inAppBillingManager: InAppBillingManager

) : BaseViewModel() {

    /**
     * Each finished list is posted as a LiveEvent rather than held as state; storePacks only
     * narrows its type.
     */
    val mutableStorePacks: LiveEvent<List<PackItem>> = LiveEvent<List<PackItem>>()
    val storePacks: LiveData<List<PackItem>>
        get() = mutableStorePacks

    val storePacksUpdated: LiveData<Unit> = LiveEvent<Unit>()

    /**
     * Pack rows keep view type 0 unless a caller passes another, as the filler step does with 2,
     * and carry the status stickerPackDataHelper reports for that pack.
     */
    private suspend fun createPackVO(
        stickerPack: StickerPack,
        viewType: Int = 0
    ): PackItem {

        return PackItem(
            viewType = viewType, stickerPack = stickerPack,
            status = stickerPackDataHelper.getStatus(stickerPack)
        )
    }

    /**
     * Returns only the first part of the list; fillToMinPackCount appends placeholders and filler
     * after it. An empty stickerPacks list yields an empty result in either branch.
     */
    private suspend fun createPackVOs(
        stickerPacks: List<StickerPack>,
        sortedIdentifiers: List<String>
    ): ArrayList<PackItem> {
        val packVOs = ArrayList<PackItem>()
        //Đang config sắp xếp
        if (sortedIdentifiers.isNotEmpty()) {
            // Output follows the order of sortedIdentifiers. Identifiers with no matching pack are
            // skipped, and a duplicate identifier in either list yields a duplicate item.
            for (identifier in sortedIdentifiers) {
                for (stickerPack in stickerPacks) {
                    if (identifier == stickerPack.identifier) {
                        packVOs.add(createPackVO(stickerPack))
                    }
                }
            }
        } else {
            // With no configured order, half the minimum count is picked at random. A minimum of
            // 20 gives up to 10 packs, fewer if the list is shorter.
            val maxIteration: Int =
                remoteConfigRepository.getStickerListMinCount() / 2
            // Integer division means an odd minimum such as 21 still samples at most 10 packs.
            var iteration = maxIteration
            val availablePacks = ArrayList(stickerPacks)
            // Each pick is removed, so no pack appears twice.
            while (iteration > 0 && availablePacks.size > 0) {
                val random = Random()
                val randomIndex = random.nextInt(availablePacks.size)
                val randomPack: StickerPack = availablePacks[randomIndex]
                packVOs.add(createPackVO(randomPack))
                availablePacks.removeAt(randomIndex)
                iteration--
            }
        }
        return packVOs
    }

    /**
     * Takes the full pack list and the rows built so far. It returns those rows, followed by two
     * placeholders and random unused packs when they fall short of the minimum.
     */
    private suspend fun fillToMinPackCount(
        stickerPacks: List<StickerPack>,
        packVOs: ArrayList<PackItem>
    ): ArrayList<PackItem> {
        val resultPackVOs = ArrayList<PackItem>()
        val leftoverPacks = ArrayList<StickerPack>()
        // Packs are matched by identifier, so only packs not already shown are used as filler.
        for (stickerPack in stickerPacks) {
            // For example, packs A, B, C with a row already built for A leave B and C as
            // leftovers.
            var exist = false
            for (packVO in packVOs) {
                if (packVO.stickerPack.identifier == stickerPack.identifier) {
                    exist = true
                }
            }
            if (!exist) {
                leftoverPacks.add(stickerPack)
            }
        }
        resultPackVOs.addAll(packVOs)
        // With a minimum of 20 and 10 items so far, up to 10 filler packs of view type 2 follow
        // the two placeholders.
        var iteration: Int =
            remoteConfigRepository.getStickerListMinCount() - packVOs.size
        // Placeholders are added only when the list is below the minimum. They are still added if
        // no leftover packs remain.
        if (iteration <= 0) {
            return resultPackVOs
        }


        // Two placeholder items (view types 6 and 5) before the filler packs
        resultPackVOs.add(
            PackItem(
                viewType = 6,
                stickerPack = StickerPack.createEmptyStickerPack()
            )
        )
        resultPackVOs.add(
            PackItem(
                viewType = 5,
                stickerPack = StickerPack.createEmptyStickerPack()
            )
        )


        // The placeholders are not counted against the shortfall. With a minimum of 20, ten rows
        // and enough leftover packs, the result has 22 rows.
        while (iteration > 0 && leftoverPacks.size > 0) {
            val random = Random()
            val randomIndex: Int = random.nextInt(leftoverPacks.size)
            val randomPack: StickerPack = leftoverPacks[randomIndex]
            resultPackVOs.add(
                createPackVO( randomPack, 2)
            )
            leftoverPacks.removeAt(randomIndex)
            iteration--
        }
        return resultPackVOs
    }

    /**
     * sortedIdentifiers chooses ordered or random mode, delayResult holds the result back and
     * addBannerInfo puts the banner row first. The result arrives on storePacks, not as a return
     * value.
     */
    fun getStorePacks(
        sortedIdentifiers: List<String>,
        delayResult: Boolean,
        addBannerInfo: Boolean
    ) {
        launchDataLoad {
            // refreshingSource stays true from the start of the load until the list is posted.
            launchUI {
                refreshingSource.value = true
            }
            // Only the list fetched with false is used, so packs found only in the true list never
            // appear here.
            var stickerPacks: List<StickerPack> =
                stickerPackRepository.getRemoteStickerPacks(false)

            // Remote order is kept, and each pack is swapped for its downloaded copy when
            // identifiers match.
            stickerPacks = replaceToDownloadedStickerPackIfDownloaded(stickerPacks)

            // Both steps read getStickerListMinCount, so one remote value sets how many packs are
            // sampled and how far the list is padded.
            var packVOs =
                fillToMinPackCount(stickerPacks, createPackVOs(stickerPacks, sortedIdentifiers))

            // Premium users get the pack list with no ad items inserted.
            if (!inAppBillingManager.isPremium) {
                val displayPackVOs = ArrayList<PackItem>()

                // -1 means no previous pack yet, so the first ad slot never takes the view type 0
                // branch. At decision time this holds the type of the pack just before the current
                // one, not of an ad item.
                var lastPackVOType = -1
                // adIndex restarts at 0 on every load, so the first ad row of each list has index
                // 0.
                var adIndex = 0

                // index counts the built rows, placeholders and filler included, not the display
                // rows, so inserting an ad does not shift where the next one goes.
                for ((index, packVO) in packVOs.withIndex()) {
                    // Every built row is kept, and an ad row, when due, goes right after it.
                    displayPackVOs.add(packVO)

                    var isBanner = false

                    // Check banner
                    try {
                        // The flag is read again for every row. When reading it throws, isBanner
                        // stays false and the native ad config is looked up.
                        isBanner =
                            FirebaseRemoteConfig.getInstance()
                                .getBoolean(
                                    "is_banner_ad_used_in_store_pack_list"
                                )
                    } catch (e: Exception) {
                    }

                    // Check show condition
                    val adConfig =
                        adRepository.findAdConfig(if (isBanner) "store_list_banner" else "store_list_native")
                    // Without an ad config or interval, ads fall every 5 items. With interval 5,
                    // an ad item follows the packs at index 1, 6, 11 and so on, since the check
                    // below is index % showInterval == 1.
                    val showInterval: Int = adConfig?.showCondition?.getInterval() ?: 5


                    ///Khi nào show quảng cáo : lần đâu tiên , sau đó show
                    if (index % showInterval == 1) {


                        // Ad item view type: 7 for a banner ad, 1 or 3 for a native ad
                        val viewType: Int =
                            if (lastPackVOType == 0) {



                                // Only when the previous pack had view type 0 is the banner flag
                                // read again here, giving 7 for a banner or 1 for a native ad.
                                // Other positions use 7 or 3 from the flag read above.
                                var isBannerAdUsedInStorePackList = false
                                try {
                                    isBannerAdUsedInStorePackList =
                                        FirebaseRemoteConfig.getInstance()
                                            .getBoolean(
                                                "is_banner_ad_used_in_store_pack_list",
                                            )
                                } catch (e: Exception) {
                                }
                                if (isBannerAdUsedInStorePackList) 7 else 1
                            } else {
                                if (isBanner) 7 else 3
                            }

                        displayPackVOs.add(
                            PackItem(
                                viewType = viewType,
                                stickerPack = StickerPack.createEmptyStickerPack(),
                                adIndex = adIndex
                            )
                        )

                        // adIndex cycles through 0..4, so the sixth ad item gets index 0 again.
                        adIndex++
                        adIndex %= 5

                    }
                    // Placeholder rows set this too, so an ad slot right after one is decided by
                    // the first flag read.
                    lastPackVOType = packVO.viewType
                }

                packVOs = displayPackVOs
            }
            if (addBannerInfo) {

                // An empty string makes Gson return null, which falls back to an empty array;
                // malformed JSON throws out of this block.
                val bannerInfoJson: String =
                    FirebaseRemoteConfig.getInstance().getString("banner_info_list")
                val bannerInfos: Array<BannerInfo> =
                    Gson().fromJson(bannerInfoJson, Array<BannerInfo>::class.java) ?: arrayOf()

                // Banner info item (view type 4) is placed at the top of the list
                val bannerInfoList = ArrayList<PackItem>()
                // The banner row is built even when the parsed array is empty, so addBannerInfo
                // always yields a type 4 row.
                bannerInfoList.add(
                    PackItem(
                        viewType = 4,
                        stickerPack =  StickerPack.createEmptyStickerPack(),
                        bannerInfos = bannerInfos.mapTo(ArrayList()) {
                            // Image URLs other than the literal "default" are expanded with
                            // DownloadRepository.fullUrl through copy, so the parsed items stay
                            // unchanged.
                            if (it.imageUrl == "default") it else it.copy(imageUrl = DownloadRepository.fullUrl(it.imageUrl))
                        }
                    )
                )
                // The banner item stays first, ahead of packs and ad items.
                bannerInfoList.addAll(packVOs)
                packVOs = bannerInfoList
            }


            if (delayResult) {
                // The result is held back by 2000 ms only when delayResult is set.
                AppUtils.delay(2000)
            }


            // Both values are set in one UI block, so the refreshing flag clears in the same pass
            // that delivers the list.
            launchUI {
                mutableStorePacks.value = packVOs
                refreshingSource.value = false
            }
        }
    }

    /**
     * Downloaded packs with no remote match are left out, so only remote packs are listed. An
     * identifier that matches two downloaded packs adds both.
     */
    private suspend fun replaceToDownloadedStickerPackIfDownloaded(stickerPacks: List<StickerPack>): List<StickerPack> {
        val downloadedStickerPacks: List<StickerPack> =
            stickerPackRepository.getDownloadedStickerPacks()
        val resultStickerPacks = ArrayList<StickerPack>()
        for (stickerPack in stickerPacks) {
            var found = false
            for (downloadedStickerPack in downloadedStickerPacks) {
                if (stickerPack.identifier == downloadedStickerPack.identifier) {
                    resultStickerPacks.add(downloadedStickerPack)
                    found = true
                }
            }
            if (!found) {
                resultStickerPacks.add(stickerPack)
            }
        }
        return resultStickerPacks
    }

}
