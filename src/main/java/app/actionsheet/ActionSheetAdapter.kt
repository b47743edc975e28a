/*
 * Displays a list of strings as the rows of an action sheet. The top row gets a top-rounded
 * background and the bottom row a bottom-rounded one, and the divider is hidden after the last
 * row. Items are diffed by plain string equality. Each bind attaches an ItemClickListener, which
 * reads the holder's layout position when tapped and passes it with the row text to callback.
 */
package app.actionsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.module.common.BaseViewHolder
import app.ui.binding.ItemActionSheetBinding
import com.zenranor.id.sticker.R
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class ActionSheetAdapter(
    val callback: (View, position: Int, data: String) -> Unit
) : ListAdapter<String, ActionSheetAdapter.ActionSheetViewHolder>(object : DiffUtil.ItemCallback<String>() {
    /**
     * Each string is its own identity, so two equal labels in one list count as the same item to
     * the differ.
     */
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}) {
    // Builds the binding by hand, looking up each child in turn, and throws naming the first id
    // not found. The root is cast to LinearLayout, so any other root type fails with
    // ClassCastException.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionSheetViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_action_sheet, parent, false)
        // id of the first view that could not be found, reported on failure
        var missingId = R.id.tv_item
        val tvItem = view.findViewById<TextView>(R.id.tv_item)
        if (tvItem != null) {
            missingId = R.id.v_item_bottom_line
            val vItemBottomLine = view.findViewById<ImageView>(R.id.v_item_bottom_line)
            if (vItemBottomLine != null) {
                val binding = ItemActionSheetBinding(view as LinearLayout, tvItem, vItemBottomLine)
                return ActionSheetViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ActionSheetViewHolder, position: Int) {
        val binding = holder.binding
        // current list of the underlying differ
        val data = currentList[position]

        binding.tvItem.text = data
        // Example with 3 items: position 0 gets the top ripple and a visible line, position 1 the
        // plain ripple and a line, and position 2 the bottom ripple and no line. With 1 item,
        // position 0 takes this branch, so it gets only top rounding and no line.
        if (position == 0) {
            binding.tvItem.setBackgroundResource(R.drawable.ripple_dark_top_r14)
            if (itemCount == 1) {
                binding.vItemBottomLine.visibility = View.GONE
            } else {
                binding.vItemBottomLine.visibility = View.VISIBLE
            }
        } else if (position == itemCount - 1) {
            binding.tvItem.setBackgroundResource(R.drawable.ripple_dark_bottom_r14)
            binding.vItemBottomLine.visibility = View.GONE
        } else {
            binding.tvItem.setBackgroundResource(R.drawable.ripple_dark)
            binding.vItemBottomLine.visibility = View.VISIBLE
        }

        // A new listener is set on every bind and replaces the one left from the holder's previous
        // row.
        binding.tvItem.setOnClickListener(
            ItemClickListener(
                data = data,
                binding = binding,
                adapter = this,
                position = position,
                holder = holder
            )
        )
    }

    class ActionSheetViewHolder(val binding: ItemActionSheetBinding) : BaseViewHolder(binding.root)
}
