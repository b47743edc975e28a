/*
 * A banner tap opens the banner's actionUrl, then reports the click as a ReportClickBanner job in
 * the report view model.
 */
package com.zenranor.id.sticker.module.daily_pack_list

import app.module.common.ReportClickBanner
import com.zenranor.id.sticker.data.remote.entities.BannerInfo

class BannerClickListener(val fragment: DailyPackListFragment) : (BannerInfo) -> Unit {
    override fun invoke(item: BannerInfo) {
        fragment.openUrl(item.actionUrl)
        fragment.reportViewModel.launchDataLoad(ReportClickBanner(fragment.reportViewModel, item))
    }
}
