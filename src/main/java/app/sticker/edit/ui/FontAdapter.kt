/*
 * Lists fonts, each item showing sample text in its own font along with a selected state. The font
 * resource ID doubles as the view type, so each holder is built for one font and applies its
 * typeface once, at creation. Binding then only updates selection. Clicks go through
 * FontClickHandler to the constructor's callback, together with the FontVO at that position.
 */
package app.sticker.edit.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.module.common.BaseViewHolder
import app.edit.vo.FontVO
import app.ui.binding.ItemFontBinding

class FontAdapter(
    val callback: (View, Int, FontVO) -> Unit
) : ListAdapter<FontVO, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<FontVO>() {
    override fun areItemsTheSame(oldItem: FontVO, newItem: FontVO): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: FontVO, newItem: FontVO): Boolean {
        return oldItem == newItem
    }

}) {
    class FontViewHolder(
        val binding: ItemFontBinding, val fontResID: Int, val callback: (View, Int) -> Unit
    ) : BaseViewHolder(binding.root) {

        init {
            val context = binding.root.context
            try {
                // Any exception while loading the font is caught and ignored, and a null result is
                // skipped; either way the text view keeps its existing typeface.
                val typeface = ResourcesCompat.getFont(context, fontResID)
                if (typeface != null) {
                    binding.tvFont.typeface = typeface
                }
            } catch (e: Exception) {
            }

            binding.bFont.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    // Passes the item's root view rather than the tapped button, with the position
                    // read at click time.
                    callback.invoke(
                        binding.root,
                        layoutPosition
                    )
                }

            })
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, items with two distinct resourceID values give two view types, and holders
        // are recycled only among items of the same font.
        return getItem(position).resourceID
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder
        val data = getItem(position)
        holder.itemView.isSelected = data.isSelected
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemFontBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return FontViewHolder(binding, viewType, FontClickHandler(this))
    }
}
