/*
 * Holds a private list event of searched images for the sticker pager, and that list starts out
 * empty; the constructor's services are plain parameters and are not kept as fields.
 */
package com.zenranor.id.sticker.module.sticker_detail

import app.event.live.LiveEvent
import app.ads.InAppBillingManager
import app.sticker.convert.UserSettingHelper
import app.ads.loader.AdLoader
import app.ads.loader.RemoteConfigReader
import app.ads.loader.SearchGifRepository
import app.base.ui.BaseViewModel
import com.zenranor.id.sticker.data.remote.entities.SearchedImage

class StickerPagerViewModel(
    searchGifRepository: SearchGifRepository,
    userSettingHelper: UserSettingHelper,
    adRepository: AdLoader,
    remoteConfigRepository: RemoteConfigReader,
    inAppBillingManager: InAppBillingManager
) : BaseViewModel() {
    /**
     * Seeded with an empty list, so its value starts as no images instead of being unset.
     */
    private val searchedImagesEvent = LiveEvent<List<SearchedImage>>().apply { value = emptyList() }

}
