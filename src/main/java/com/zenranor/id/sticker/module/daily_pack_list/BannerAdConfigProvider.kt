/*
 * Each call reads the daily_pack_list_banner config from the fragment's ad view model afresh; the
 * result may be null.
 */
package com.zenranor.id.sticker.module.daily_pack_list

import com.zenranor.id.sticker.data.remote.entities.AdConfig

class BannerAdConfigProvider(val fragment: DailyPackListFragment) : () -> AdConfig? {
    override fun invoke(): AdConfig? = fragment.adViewModel.getAdConfig("daily_pack_list_banner")
}
