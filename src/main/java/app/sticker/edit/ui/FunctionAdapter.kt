/*
 * Lists image editing functions as items with an icon and a name. A click on a holder goes through
 * FunctionClickHandler, which takes the EditImageFunctionVO at the clicked layout position from
 * the current list. It hands the view, position and item to the constructor's callback.
 */
package app.sticker.edit.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.module.common.BaseViewHolder
import app.edit.vo.EditImageFunctionVO
import app.ui.binding.ItemEditImageFunctionBinding

class FunctionAdapter(
    val callback: (View, Int, EditImageFunctionVO) -> Unit
) : ListAdapter<EditImageFunctionVO, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<EditImageFunctionVO>() {
    override fun areItemsTheSame(
        oldItem: EditImageFunctionVO,
        newItem: EditImageFunctionVO
    ): Boolean {
        // Both checks use full equality, so any change to an item counts as a removal plus an
        // insert rather than an in-place update.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: EditImageFunctionVO,
        newItem: EditImageFunctionVO
    ): Boolean {
        return oldItem == newItem
    }
}) {
    class FunctionViewHolder(
        val binding: ItemEditImageFunctionBinding, val callback: (View, Int) -> Unit
    ) : BaseViewHolder(binding.root) {
        init {
            // The listener is set once per holder and reads layoutPosition at click time, so it
            // stays correct as the holder is rebound to other rows.
            binding.root.setOnClickListener {
                callback(it, layoutPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FunctionViewHolder
        val data = getItem(position)
        holder.binding.apply {
            ivIcon.setImageResource(data.iconResID)
            tvName.text = data.name
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemEditImageFunctionBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return FunctionViewHolder(binding, FunctionClickHandler(this))
    }
}
