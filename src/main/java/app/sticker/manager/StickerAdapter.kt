/*
 * Shows sticker manager items in a RecyclerView, diffing each submitted list with
 * StickerDiffCallback. Each bound row loads its sticker image through Glide, fitted to the view,
 * with WebP drawables transformed the same way. Its buttons get listeners that hand the row's
 * position and item back to the optional callbacks given to the constructor. Every bound row hides
 * the delete icon and shows the play icon.
 */
package app.sticker.manager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.image.GlideImageListener
import app.module.common.BaseViewHolder
import app.module.common.SpaceViewHolder
import app.sticker.model.StickerManagerVO
import app.ui.binding.StickerItemBinding
import app.ui.binding.SpacerItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import unnamed.ItemClickListener

class StickerAdapter (val onPlayClick: ((position: Int, stickerManagerVO: StickerManagerVO) -> Unit)? = null,
                      val onItemClick: ((position: Int, stickerManagerVO: StickerManagerVO) -> Unit)? = null,
                      val onDeleteClick: ((position: Int, stickerManagerVO: StickerManagerVO) -> Unit)? = null,
                      val onItemLongClick: ((position: Int, stickerManagerVO: StickerManagerVO) -> Unit)? = null)
    : ListAdapter<StickerManagerVO, BaseViewHolder>(StickerDiffCallback()){

    class StickerViewHolder(val binding: StickerItemBinding) : BaseViewHolder(binding.rootView)
    class UnknownViewHolder protected constructor(view: View) : BaseViewHolder(view)


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when(holder){
            is StickerViewHolder -> {
                getItem(position)?.let {item ->
                    holder.binding.apply {
                        // One FitCenter instance serves both the bitmap and the WebP transform, so
                        // both kinds of image are scaled alike.
                        val transformation = FitCenter()
                        Glide.with(stickerImage.context).asBitmap().load(item.sticker.imageUrl)
                            .transform(transformation)
                            .transform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
                            .listener(GlideImageListener())
                            .into(stickerImage)
                        // The sticker button passes 0 to ItemClickListener, and the delete button
                        // below passes 1.
                        stickerButton.setOnClickListener(ItemClickListener(0, item, this@StickerAdapter, holder))
                        stickerButton.setOnLongClickListener(StickerLongClickListener(item, this@StickerAdapter, holder))
                        deleteIcon.visibility = View.GONE
                        playIcon.visibility = View.VISIBLE
                        deleteButton.setOnClickListener(ItemClickListener(1, item, this@StickerAdapter, holder))
                    }
                }
            }
            is UnknownViewHolder -> {
                getItem(position)?.let { throw NullPointerException() }
            }
        }
    }

    /**
     * Type 0 inflates a sticker row, and any other type gets a spacer row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(viewType){
            0 -> {
                StickerViewHolder(StickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> SpaceViewHolder(SpacerItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }
    }

    /**
     * Every position reports type 0, so onCreateViewHolder always inflates a sticker row.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
