/*
 * Shows a pack's stickers in a RecyclerView with three row kinds picked by each StickerVO's
 * viewType: a sticker tile, an add tile, and a spacer for anything else. The owner supplies four
 * optional callbacks plus a Listener. The Listener's editable and playable answers decide, at bind
 * time, which icons show and what a tap does. Lists arrive through submitList and are diffed by
 * plain equality.
 */
package app.di.hilt.stickerpack

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemAddStickerBinding
import app.ui.binding.StickerItemBinding
import app.ui.binding.SpacerItemBinding
import app.module.common.BaseViewHolder
import app.module.common.SpaceViewHolder
import com.bumptech.glide.load.resource.bitmap.FitCenter
import f.a.a.a.a.stickerpack.vo.StickerVO
import app.image.GlideImageListener
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation

class StickerAdapter(
    val onPrimaryAction: ((Int, StickerVO) -> Unit)?,
    val onSecondaryAction: ((Int, StickerVO) -> Unit)?,
    val onAddAction: ((Int, StickerVO) -> Unit)?,
    val onLongPressAction: ((Int, StickerVO) -> Unit)?,
    val listener: Listener
) : ListAdapter<StickerVO, BaseViewHolder>(
    object : DiffUtil.ItemCallback<StickerVO>() {
        /**
         * Identity and content both use equals, so an item whose fields change counts as removed
         * and reinserted rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: StickerVO, newItem: StickerVO): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: StickerVO, newItem: StickerVO): Boolean {
            return oldItem == newItem
        }
    }
) {
    // Queried on every sticker bind, and its answers are captured by that row's click handlers. A
    // change only takes effect once the rows are bound again.
    interface Listener {
        fun isEditable(): Boolean
        fun isPlayable(): Boolean
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the end map to -1, which onCreateViewHolder turns into a spacer.
        return if (position < itemCount) getItem(position).viewType else -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType 0 builds a sticker tile and 1 builds an add tile. Any other value, such as -1
        // or 2, gets a SpaceViewHolder, which onBindViewHolder leaves untouched.
        return when (viewType) {
            0 -> StickerViewHolder(
                StickerItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            1 -> AddStickerViewHolder(
                ItemAddStickerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else -> SpaceViewHolder(
                SpacerItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is StickerViewHolder -> {
                getItem(position)?.let { item ->
                    with(holder.binding) {
                        val editable = listener.isEditable()
                        val playable = listener.isPlayable()
                        val transformation = FitCenter()
                        // The image is loaded as a bitmap and fit-centred, and the same FitCenter
                        // is also registered for WebpDrawable results.
                        Glide.with(stickerImage.context).asBitmap()
                            .load(item.sticker.imageUrl)
                            .transform(transformation)
                            .transform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
                            .listener(GlideImageListener())
                            .into(stickerImage)
                        // When not editable, a tap runs the long-press callback, so tap and long
                        // press do the same thing.
                        stickerButton.setOnClickListener {
                            if (editable) {
                                // layoutPosition is read when the click happens, not at bind, so
                                // the index reflects moves made since binding.
                                onPrimaryAction?.invoke(holder.layoutPosition, item)
                            } else {
                                onLongPressAction?.invoke(holder.layoutPosition, item)
                            }
                        }
                        stickerButton.setOnLongClickListener {
                            onLongPressAction?.invoke(holder.layoutPosition, item)
                            // Returning true marks the long press as handled, so no click fires
                            // after it.
                            return@setOnLongClickListener true
                        }
                        deleteIcon.visibility = if (editable) View.VISIBLE else View.GONE
                        playIcon.visibility = if (playable) View.VISIBLE else View.GONE
                        // The delete button's handler is attached in every mode; only the icon's
                        // visibility follows editable.
                        deleteButton.setOnClickListener {
                            onSecondaryAction?.invoke(holder.layoutPosition, item)
                        }
                    }
                }
            }
            is AddStickerViewHolder -> {
                getItem(position)?.let { item ->
                    with(holder.binding) {
                        // The add tile passes its own position and item to onAddAction, and a null
                        // callback makes the tap do nothing.
                        bAdd.setOnClickListener {
                            onAddAction?.invoke(holder.layoutPosition, item)
                        }
                    }
                }
            }
        }
    }

    class StickerViewHolder(val binding: StickerItemBinding) : BaseViewHolder(binding.rootView)

    class AddStickerViewHolder(val binding: ItemAddStickerBinding) : BaseViewHolder(binding.rootView)
}
