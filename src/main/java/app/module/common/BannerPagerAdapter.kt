/*
 * Binds a list of banner entries to image pages for a banner carousel adapter. Each page loads its
 * image with Glide and attaches a click listener carrying that page's entry, so clicks reach the
 * callback given at construction.
 */
package app.module.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ItemPackBannerImageBinding
import com.bumptech.glide.Glide
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.remote.entities.BannerInfo
import com.youth.banner.adapter.BannerAdapter

class BannerPagerAdapter(
    items: List<BannerInfo>,
    val bannerCallback: (BannerInfo)-> Unit
) : BannerAdapter<BannerInfo, BannerPagerAdapter.BannerViewHolder>(items) {

    class BannerViewHolder(val binding: ItemPackBannerImageBinding) : BaseViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = ItemPackBannerImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerInfo, position: Int, size: Int) {
        val binding = holder.binding
        // The literal "default" marks a banner with no remote image, and the bundled store banner
        // drawable is shown instead.
        if (data.imageUrl == "default") {
            Glide.with(binding.ivBanner.context)
                .load(R.drawable.img_store_banner)
                .skipMemoryCache(true)
                .into(binding.ivBanner)
        } else {
            Glide.with(binding.ivBanner.context)
                .load(data.imageUrl)
                .skipMemoryCache(true)
                .into(binding.ivBanner)
        }

        // A blank actionUrl hides the button, so banners without a target offer nothing to click.
        binding.bBanner.visibility = if (data.actionUrl.isBlank()) View.GONE else View.VISIBLE
        // A new listener is set on every bind, because recycled holders would otherwise keep a
        // listener holding an earlier page's entry.
        binding.bBanner.setOnClickListener(BannerClickListener(this, data))
    }
}
