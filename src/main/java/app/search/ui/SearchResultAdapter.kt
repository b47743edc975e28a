/*
 * Shows SearchVO rows as image cells, a loading row or native ad cells, choosing the layout from
 * each item's viewType. In onCreateViewHolder, 0 gives an image row, 1 a loading row, 2 an ad row
 * and any other value a spacer. Image rows load the preview with Glide and report clicks through
 * callback. Ad rows ask getNativeAdCallback for an ad and fill the NativeAdView when it is
 * delivered.
 */
package app.search.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.module.common.SpaceViewHolder
import app.module.common.BaseViewHolder
import app.search.model.SearchVO
import app.ui.binding.LoadingBinding
import app.ui.binding.ItemSearchAdBinding
import app.ui.binding.ItemSearchBinding
import app.ui.binding.SpacerItemBinding
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.zenranor.id.sticker.data.remote.entities.SearchedImage

/**
 * callback receives the holder's layout position at tap time and the tapped image;
 * getNativeAdCallback is handed a function to call once an ad is ready.
 */
class SearchResultAdapter(
    val callback: ((Int, SearchedImage) -> Unit),
    private val getNativeAdCallback: ((callback: (NativeAd) -> Unit) -> Unit)
) :
    ListAdapter<SearchVO, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<SearchVO>() {
        /**
         * Equality decides both identity and contents, so an item that changes is treated as a
         * removal plus an insertion rather than an in-place update.
         */
        override fun areItemsTheSame(oldItem: SearchVO, newItem: SearchVO) = (oldItem == newItem)
        override fun areContentsTheSame(oldItem: SearchVO, newItem: SearchVO) =
            (oldItem == newItem)
    }) {

    override fun getItemViewType(position: Int) = when {
        // Positions outside the list map to -1, which onCreateViewHolder turns into a spacer.
        position < itemCount -> getItem(position).viewType
        else -> -1
    }

    override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = baseHolder as BaseViewHolder
        val item = getItem(position) ?: return
        when (item.viewType) {
            1 -> {
                holder as LoadingViewHolder
                getItem(position)
            }
            2 -> {
                holder as AdViewHolder
                // Each bind requests an ad, and the ad may arrive after the holder is recycled;
                // e.g. bound at 5 then reused at 9, layoutPosition 9 ≠ 5 drops the ad.
                getNativeAdCallback.invoke {
                    if (holder.layoutPosition == position) {
                        val binding = holder.binding
                        // Asset views are registered before setNativeAd, which the NativeAdView
                        // needs in order to track them.
                        binding.nav.headlineView = binding.tvTitle
                        binding.nav.bodyView = binding.tvBody
                        binding.nav.iconView = binding.ivIcon
                        binding.mvMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                        binding.nav.mediaView = binding.mvMedia
                        binding.nav.callToActionView = binding.bItem
                        if (it.icon != null) {
                            binding.ivIcon.setImageDrawable(it.icon!!.drawable)
                        }
                        if (it.headline.isNullOrBlank())
                            // Blank text is cleared so a reused holder does not keep the previous
                            // ad's headline or body.
                            binding.tvTitle.text = ""
                        else
                            binding.tvTitle.setText(it.headline)
                        if (it.body.isNullOrBlank())
                            binding.tvBody.text = ""
                        else
                            binding.tvBody.setText(it.body)
                        binding.nav.setNativeAd(it)
                    }
                }
            }
            else -> {
                holder as ItemViewHolder
                val image = getItem(position)?.searchedImage ?: return
                holder.binding.apply {
                    // Skipping the memory cache makes every bind load the preview again through
                    // Glide.
                    Glide.with(ivImage).load(image.previewUrl).skipMemoryCache(true).into(ivImage)
                    // layoutPosition is read when tapped, so the reported index follows later list
                    // changes.
                    bImage.setOnClickListener { callback(holder.layoutPosition, image) }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        0 -> ItemViewHolder(ItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        1 -> LoadingViewHolder(LoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        2 -> AdViewHolder(ItemSearchAdBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> SpaceViewHolder(SpacerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ItemViewHolder(val binding: ItemSearchBinding) : BaseViewHolder(binding.root)
    class AdViewHolder(val binding: ItemSearchAdBinding) : BaseViewHolder(binding.root)
    class LoadingViewHolder(val binding: LoadingBinding) : BaseViewHolder(binding.root)

}
