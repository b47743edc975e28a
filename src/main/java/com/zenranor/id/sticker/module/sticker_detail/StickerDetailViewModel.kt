package com.zenranor.id.sticker.module.sticker_detail

import androidx.lifecycle.LiveData
import app.event.live.LiveEvent
import app.ads.InAppBillingManager
import app.sticker.convert.UserSettingHelper
import app.ads.loader.SearchGifRepository
import app.base.ui.BaseViewModel
import com.zenranor.id.sticker.data.remote.entities.SearchedImage

/**
 * Constructor arguments are plain parameters, not properties, so the class keeps no reference to
 * them.
 */
class StickerDetailViewModel(
    searchGifRepository: SearchGifRepository,
    userSettingHelper: UserSettingHelper,
    inAppBillingManager: InAppBillingManager
) : BaseViewModel() {

    /**
     * Only this view model posts; observers get the read-only searchedImage view.
     */
    private val searchedImageEvent = LiveEvent<SearchedImage>()
    val searchedImage: LiveData<SearchedImage> = searchedImageEvent

}
