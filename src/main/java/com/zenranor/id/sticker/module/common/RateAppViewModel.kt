package com.zenranor.id.sticker.module.common

import app.base.ui.BaseViewModel
import app.sticker.convert.UserSettingHelper
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.hadilq.liveevent.LiveEvent

class RateAppViewModel(
    val userSettingHelper: UserSettingHelper
) : BaseViewModel() {

    /**
     * Both start null and are set by RateAppDialog when it opens, so callers must check them
     * before use.
     */
    var reviewManager: ReviewManager? =
        null
    var reviewInfo: ReviewInfo? =
        null

    val rateResultLive =
        LiveEvent<Boolean>()

    private val rateResultEvents =
        LiveEvent<Boolean>()

}
