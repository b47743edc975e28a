/*
 * Looks up the ad configuration under "created_pack_list_banner" from the owner fragment's ad view
 * model on every call.
 */
package app.created.packs

import com.zenranor.id.sticker.data.remote.entities.AdConfig

class BannerAdConfigProvider(val owner: CreatedPackListFragment) : Function0<AdConfig?> {
    override fun invoke(): AdConfig? = owner.adViewModel.getAdConfig("created_pack_list_banner")
}
