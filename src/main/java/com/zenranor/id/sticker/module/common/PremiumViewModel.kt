package com.zenranor.id.sticker.module.common

import androidx.lifecycle.LiveData
import app.ads.InAppBillingManager
import app.base.ui.BaseViewModel
import app.ads.loader.RemoteConfigReader
import app.sticker.convert.UserSettingHelper
import com.android.billingclient.api.Purchase
import f.j.a.a

/**
 * Purchase, restore and upgrade results are exposed as read-only LiveData; restore and upgrade
 * carry no value, only the fact that they happened.
 */
class PremiumViewModel(
    private val inAppBillingManager: InAppBillingManager,
    private val remoteConfigRepository: RemoteConfigReader,
    private val userSettingHelper: UserSettingHelper
) : BaseViewModel() {
    private val purchaseEvents =
        a<Purchase>()
    val purchaseLive: LiveData<Purchase> =
        purchaseEvents

    private val restoreEvents =
        a<Unit>()
    val restoreLive: LiveData<Unit> =
        restoreEvents

    private val upgradeEvents =
        a<Unit>()
    val upgradeLive: LiveData<Unit> =
        upgradeEvents
}
