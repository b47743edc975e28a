package com.zenranor.id.sticker.module.common

import app.base.ui.BaseViewModel
import app.sticker.convert.UserSettingHelper
import com.google.android.play.core.review.ReviewInfo
import f.i.b.h.a.e.e
import f.j.a.a

class RateAppViewModel(
    private val userSettingHelper: UserSettingHelper
) : BaseViewModel() {

    /**
     * Both start null and are set from outside this class, so callers must check them before use.
     */
    var reviewManager: e? =
        null
    var reviewInfo: ReviewInfo? =
        null

    val rateResultLive =
        a<Boolean>()

    private val rateResultEvents =
        a<Boolean>()

}
