/*
 * Handles a banner tap by opening the banner's action URL in the owner fragment, then launching a
 * click report through the report view model.
 */
package app.created.packs

import app.module.common.ReportClickBanner
import com.zenranor.id.sticker.data.remote.entities.BannerInfo

class BannerClickHandler(val owner: CreatedPackListFragment) : Function1<BannerInfo, Unit> {
    override fun invoke(item: BannerInfo) {
        owner.openUrl(item.actionUrl)
        owner.reportViewModel.launchDataLoad(ReportClickBanner(owner.reportViewModel, item))
    }
}
