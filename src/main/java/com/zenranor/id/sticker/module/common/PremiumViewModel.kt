/*
 * Carries the billing manager, remote config reader and settings helper for a premium screen. It
 * also holds three one-shot events, for a completed purchase, a restore and an upgrade, each
 * exposed as read-only LiveData.
 */
package com.zenranor.id.sticker.module.common

import androidx.lifecycle.LiveData
import app.ads.InAppBillingManager
import app.base.ui.BaseViewModel
import app.ads.loader.RemoteConfigReader
import app.sticker.convert.UserSettingHelper
import com.android.billingclient.api.Purchase
import com.hadilq.liveevent.LiveEvent

class PremiumViewModel(
    val inAppBillingManager: InAppBillingManager,
    val remoteConfigRepository: RemoteConfigReader,
    val userSettingHelper: UserSettingHelper
) : BaseViewModel() {
    val purchaseEvents =
        LiveEvent<Purchase>()
    val purchaseLive: LiveData<Purchase> =
        purchaseEvents

    /**
     * These Unit events carry no data; observers only learn that the event fired.
     */
    val restoreEvents =
        LiveEvent<Unit>()
    val restoreLive: LiveData<Unit> =
        restoreEvents

    val upgradeEvents =
        LiveEvent<Unit>()
    val upgradeLive: LiveData<Unit> =
        upgradeEvents
}
