/*
 * Displays search results in a grid that mixes sticker previews, a loading row, native ad slots
 * and spacers, choosing the row kind from each SearchVO's viewType. getItemViewType reads that
 * type, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it in.
 * Sticker rows load their images through Glide and set an ImageClickListener built from the image,
 * this adapter and the holder. Ad rows pass a NativeAdBinder for their holder and position to
 * getNativeAdCallback, and the owner calls it back with a NativeAd.
 */
package app.di.hilt.fragmentbase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import app.module.common.BaseViewHolder
import app.module.common.SpaceViewHolder
import app.search.model.SearchVO

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.google.android.gms.ads.nativead.NativeAd
import com.zenranor.id.sticker.data.remote.entities.SearchedImage
import app.ui.binding.LoadingBinding
import app.ui.binding.SpacerItemBinding
import com.zenranor.id.sticker.databinding.ItemStickerListAdBinding
import com.zenranor.id.sticker.databinding.ItemStickerListBinding

class StickerListAdapter(
    val callback: (Int, SearchedImage) -> Unit,
    val getNativeAdCallback: (callback: (NativeAd) -> Unit) -> Unit
) : ListAdapter<SearchVO, BaseViewHolder>(object : DiffUtil.ItemCallback<SearchVO>() {

    /**
     * Identity and contents both use equals, so an item whose fields change counts as a different
     * item, and DiffUtil replaces its row instead of rebinding it in place.
     */
    override fun areItemsTheSame(oldItem: SearchVO, newItem: SearchVO) = oldItem == newItem

    override fun areContentsTheSame(oldItem: SearchVO, newItem: SearchVO) = oldItem == newItem

}) {

    class AdViewHolder(val binding: ItemStickerListAdBinding) : BaseViewHolder(binding.root)

    class StickerViewHolder(val binding: ItemStickerListBinding) : BaseViewHolder(binding.root)

    class LoadingViewHolder(val binding: LoadingBinding) : BaseViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        /**
         * A position at or past itemCount reports -1, which onCreateViewHolder turns into a spacer
         * row.
         */
        return if (position < itemCount) getItem(position).viewType else -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Type 0 is a sticker, 1 is loading and 2 is an ad. Each binding is inflated with
        // attachToRoot false because RecyclerView attaches the view itself.
        return when (viewType) {
            0 -> StickerViewHolder(
                ItemStickerListBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            2 -> AdViewHolder(
                ItemStickerListAdBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            1 -> LoadingViewHolder(LoadingBinding.inflate(layoutInflater, parent, false))
            else -> {
                // Any other type, including the -1 from getItemViewType, gets an empty spacer.
                SpaceViewHolder(
                    SpacerItemBinding.inflate(layoutInflater, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        getItem(position)?.let {
            when (it.viewType) {
                // The loading row needs nothing beyond its layout.
                1 -> {
                    holder as LoadingViewHolder
                    getItem(position)
                }
                2 -> {
                    holder as AdViewHolder
                    // NativeAdBinder is the (NativeAd) -> Unit consumer that the owner's ad source
                    // receives, so it can fill this holder once an ad is available.
                    getNativeAdCallback.invoke(NativeAdBinder(holder, position))
                }
                else -> {
                    holder as StickerViewHolder
                    it.searchedImage.let {
                        val binding = holder.binding

                        // The preview is center-cropped and fades in, and the avatar below is
                        // cropped to a circle.
                        Glide.with(binding.ivImage).load(it.previewUrl).transform(CenterCrop())
                            .transition(withCrossFade()).into(binding.ivImage)

                        val avatar = binding.ivAvatar
                        Glide.with(avatar).load(it.userInfo.avatarUrl).transform(CircleCrop())
                            .transition(withCrossFade()).into(avatar)
                        // The avatar and the name share isProfileShown, so they appear together or
                        // are both GONE and take up no space.
                        avatar.visibility = if (it.userInfo.isProfileShown) View.VISIBLE else View.GONE

                        binding.tvName.run {
                            text = it.userInfo.displayName
                            visibility = if (it.userInfo.isProfileShown) View.VISIBLE else View.GONE
                        }

                        // A new listener is set on every bind, so a click reports the image that
                        // is currently bound to this recycled row.
                        binding.bImage.setOnClickListener(ImageClickListener(it, this, holder))
                    }
                }
            }
        }
    }
}
