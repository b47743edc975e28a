package app.created.packs

import com.zenranor.id.sticker.data.remote.entities.BannerInfo

class BannerClickHandler(val owner: ParentStickerFragment) : Function1<BannerInfo, Unit> {
    override fun invoke(item: BannerInfo) {
        owner.baseFragment.openUrl(item.actionUrl)
        // The click is reported in a background load after the URL is opened.
        owner.baseFragment.reportViewModel.launchDataLoad { reportBanner(item) }
    }
}
