/*
 * Shows downloaded sticker packs in a RecyclerView list. Submitted lists are diffed, and each row
 * is bound with the pack's tray image, name, publisher, applied state and an animation badge.
 * Every bound row gets a PackClickListener, which reports the row's position and pack back through
 * the onPackClick callback given to the constructor.
 */
package app.di.hilt.downloaded

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.module.common.BaseViewHolder
import app.common.loadImage
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.databinding.ItemDownloadedPackBinding

class DownloadedPackAdapter(
    val onPackClick: (position: Int, pack: StickerPack) -> Unit
) : ListAdapter<StickerPack, DownloadedPackAdapter.PackViewHolder>(diffCallback) {
    companion object {
        /**
         * Both checks use full equality. A pack with any changed field is therefore treated as
         * removed and re-inserted, not updated in place.
         */
        val diffCallback = object : DiffUtil.ItemCallback<StickerPack>() {
            override fun areItemsTheSame(oldItem: StickerPack, newItem: StickerPack): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: StickerPack, newItem: StickerPack): Boolean {
                return oldItem == newItem
            }

        }
    }


    class PackViewHolder(val binding: ItemDownloadedPackBinding) : BaseViewHolder(binding.root)

    override fun onBindViewHolder(holder: PackViewHolder, position: Int) {
        getItem(position)?.also {
            holder.binding.apply {
                val url = it.trayImageUrl

                ivTray.loadImage(url, true)
                tvName.text = it.name

                tvPublisher.text = it.publisher
                // An added pack shows the applied label with its icon on an unselected status
                // background. Otherwise the icon is hidden and the status is selected with the
                // apply label.
                if (it.isAdded) {
                    clStatus.isSelected = false
                    ivStatus.visibility = View.VISIBLE
                    tvStatus.setText(R.string.applied)
                } else {
                    clStatus.isSelected = true
                    ivStatus.visibility = View.GONE
                    tvStatus.setText(R.string.apply)
                }
                ivPlay.visibility = if (it.isAnimatedStickerPack) View.VISIBLE else View.GONE
                // Each bind sets a new listener, which replaces the one left over from the row's
                // previous pack.
                bItem.setOnClickListener(PackClickListener(it, this@DownloadedPackAdapter, holder))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackViewHolder {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_downloaded_pack, parent, false)
        return PackViewHolder(ItemDownloadedPackBinding.bind(view))
    }


}
