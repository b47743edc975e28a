/*
 * Shows filter choices in a RecyclerView list, each with a preview image, a name and a selected
 * state. A click on a holder goes through a FilterClickHandler, which looks up the tapped FilterVO
 * in the adapter's current list. It then passes the view, position and item to the callback given
 * to the constructor.
 */
package app.sticker.edit.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.module.common.BaseViewHolder
import app.edit.vo.FilterVO
import app.ui.binding.ItemFilterBinding
import com.bumptech.glide.Glide

class FilterAdapter(
    val callback: (View, Int, FilterVO) -> Unit
) : ListAdapter<FilterVO, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<FilterVO>() {
    /**
     * Items count as the same only when their filter fields are equal, so a changed filter is
     * treated as a removal plus an insert.
     */
    override fun areItemsTheSame(oldItem: FilterVO, newItem: FilterVO): Boolean {
        return oldItem.filter == newItem.filter
    }

    override fun areContentsTheSame(oldItem: FilterVO, newItem: FilterVO): Boolean {
        // Only filter and selection are compared, so an item whose name or preview image alone
        // changes is not rebound.
        return oldItem.filter == newItem.filter && oldItem.isSelected == newItem.isSelected
    }

}) {
    class FilterViewHolder(
        val binding: ItemFilterBinding,
        viewType: Int,
        val callback: (View, Int) -> Unit
    ) : BaseViewHolder(binding.root) {
        init {
            binding.vFilter.setOnClickListener { callback(it, layoutPosition) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FilterViewHolder
        val data = getItem(position)
        val previewImageResourceID = data.filterImageResourceID
        val imageView = holder.binding.ivFilter
        Glide.with(imageView.context)
            .load(previewImageResourceID)
            .skipMemoryCache(true)
            .into(imageView)
        holder.binding.tvName.text = data.name
        holder.itemView.isSelected = data.isSelected
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemFilterBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding, viewType, FilterClickHandler(this))
    }
}
