/*
 * Forwards a click on a banner view to the adapter's banner callback, with that banner's info.
 */
package app.module.common

import android.view.View
import com.zenranor.id.sticker.data.remote.entities.BannerInfo

class BannerClickListener(
    val parent: BannerPagerAdapter,
    val info: BannerInfo) : View.OnClickListener {
    override fun onClick(v: View?) = parent.bannerCallback.invoke(info)
}
