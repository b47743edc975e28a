/*
 * Shows one page per emoji category, and each page is a seven-column grid driven by its own
 * EmojiAdapter. Binding a page submits that category's emoji list to the page's adapter. Taps
 * flow, unchanged, through the onItemClick lambda passed down to every EmojiAdapter. Both diff
 * checks use full equality, so any change inside a category's list makes it a different item
 * rather than an updated one.
 */
package app.emoji.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import app.emoji.model.EmojiCategoryVO
import app.module.common.BaseViewHolder
import app.ui.binding.ItemEmojiPagerBinding

class EmojiPagerAdapter(private val onItemClick: (anchorView: View, position: Int, emojiCode: String) -> Unit) :
    ListAdapter<EmojiCategoryVO, EmojiPagerAdapter.EmojiPagerViewHolder>(
        object : DiffUtil.ItemCallback<EmojiCategoryVO>() {

            override fun areItemsTheSame(
                oldItem: EmojiCategoryVO,
                newItem: EmojiCategoryVO
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: EmojiCategoryVO,
                newItem: EmojiCategoryVO
            ): Boolean = oldItem == newItem
        }
    ) {

    override fun onBindViewHolder(holder: EmojiPagerViewHolder, position: Int) {
        // Replaces the page's emoji list; the holder's adapter and grid stay as they are.
        holder.adapter.submitList(getItem(position).emojiVOList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiPagerViewHolder {
        val binding = ItemEmojiPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmojiPagerViewHolder(binding, onItemClick)
    }

    class EmojiPagerViewHolder(
        private val binding: ItemEmojiPagerBinding,
        private val callback: (anchorView: View, position: Int, emojiCode: String) -> Unit
    ) : BaseViewHolder(binding.root) {

        /**
         * Created once per view holder and reused across binds; the apply block also installs the
         * grid layout and attaches this adapter to rvList.
         */
        val adapter = EmojiAdapter(callback)
            .apply {
                binding.rvList.layoutManager = GridLayoutManager(
                    binding.root.context,
                    7
                ).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // items of view type 1 take the whole row
                        override fun getSpanSize(position: Int): Int = when (getItemViewType(position)) {
                            // With a span count of 7, an item of type 1 fills its row, so the
                            // items after it start on a new row.
                            1 -> 7
                            else -> 1
                        }
                    }
                }
                binding.rvList.adapter = this
            }
    }
}
