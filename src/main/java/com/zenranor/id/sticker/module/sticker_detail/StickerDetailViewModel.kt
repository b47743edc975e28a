/*
 * Exposes the detail screen's chosen image: writers post to selectedImageEvent, and observers read
 * the same object through selectedImage, typed as read-only LiveData.
 */
package com.zenranor.id.sticker.module.sticker_detail

import androidx.lifecycle.LiveData
import app.event.live.LiveEvent
import app.ads.InAppBillingManager
import app.sticker.convert.UserSettingHelper
import app.ads.loader.SearchGifRepository
import app.base.ui.BaseViewModel
import com.zenranor.id.sticker.data.remote.entities.SearchedImage

class StickerDetailViewModel(
    searchGifRepository: SearchGifRepository,
    userSettingHelper: UserSettingHelper,
    inAppBillingManager: InAppBillingManager
) : BaseViewModel() {

    /**
     * Posted by the detail screen's load; observers get the read-only selectedImage view.
     */
    val selectedImageEvent = LiveEvent<SearchedImage>()
    /**
     * The same instance as selectedImageEvent, upcast so that observers cannot post to it.
     */
    val selectedImage: LiveData<SearchedImage> = selectedImageEvent

}
