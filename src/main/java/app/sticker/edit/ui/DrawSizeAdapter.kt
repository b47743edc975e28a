/*
 * Lists the brush sizes for drawing in a RecyclerView. Each DrawSizeVO type maps to a view type
 * from 0 to 9, which the holder turns into a square icon of 4 to 40 dp in steps of 4. The size is
 * set once when the holder is created, since holders are reused only within one view type. Items
 * are matched by type and re-bound when the selection changes, and a tap on either child view
 * reports the view, the position and the current item through callback.
 */
package app.sticker.edit.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.module.common.BaseViewHolder
import app.edit.vo.DrawSizeVO
import app.image.dp
import app.ui.binding.ItemEditImageDrawSizeBinding
import com.zenranor.id.sticker.R

class DrawSizeAdapter(
    val callback: (View, Int, DrawSizeVO) -> Unit
) : ListAdapter<DrawSizeVO, DrawSizeAdapter.DrawSizeViewHolder>(
    object : DiffUtil.ItemCallback<DrawSizeVO>() {
        /**
         * Identity is the type alone, so the list should hold at most one item per type.
         */
        override fun areItemsTheSame(oldItem: DrawSizeVO, newItem: DrawSizeVO): Boolean {
            return oldItem.type == newItem.type
        }

        /**
         * Only a change in selection counts as new content; size changes are not compared.
         */
        override fun areContentsTheSame(oldItem: DrawSizeVO, newItem: DrawSizeVO): Boolean {
            return oldItem.type == newItem.type && oldItem.isSelected == newItem.isSelected
        }

    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawSizeViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_edit_image_draw_size, parent, false)
        // id of the first required view that could not be found
        var missingId = R.id.iv_size
        run {
            val ivSize = itemView.findViewById<ImageView>(R.id.iv_size) ?: return@run
            missingId = R.id.v_size
            val vSize = itemView.findViewById<View>(R.id.v_size) ?: return@run
            val root = itemView as ConstraintLayout
            val binding = ItemEditImageDrawSizeBinding(root, ivSize, vSize)
            // The item is looked up at tap time, so the callback gets the item at that position in
            // the list current then.
            return DrawSizeViewHolder(binding, viewType) { view, position ->
                callback(view, position, getItem(position))
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: DrawSizeViewHolder, position: Int) {
        val drawVO = getItem(position)

        val binding = holder.binding
        // The selection drives the icon's selected drawable state.
        binding.ivSize.isSelected = drawVO.isSelected

        // The marker shows only when its layout width is strictly greater than the item's size:
        // with a width of 30, a size of 20 shows it and a size of 30 hides it with GONE.
        if (binding.vSize.layoutParams.width > drawVO.size) {
            binding.vSize.visibility = View.VISIBLE
        } else {
            binding.vSize.visibility = View.GONE
        }
    }

    override fun getItemViewType(position: Int): Int {
        val drawVO = getItem(position)
        // The view type is the type's place in the size order, so DP12 maps to 2 and DP40 to 9.
        return when (drawVO.type) {
            DrawSizeVO.Type.DP4 -> 0
            DrawSizeVO.Type.DP8 -> 1
            DrawSizeVO.Type.DP12 -> 2
            DrawSizeVO.Type.DP16 -> 3
            DrawSizeVO.Type.DP20 -> 4
            DrawSizeVO.Type.DP24 -> 5
            DrawSizeVO.Type.DP28 -> 6
            DrawSizeVO.Type.DP32 -> 7
            DrawSizeVO.Type.DP36 -> 8
            DrawSizeVO.Type.DP40 -> 9
        }
    }

    class DrawSizeViewHolder(
        val binding: ItemEditImageDrawSizeBinding,
        val viewType: Int,
        val callback: (View, Int) -> Unit
    ) : BaseViewHolder(binding.root) {
        /**
         * Recomputed on each read as (viewType + 1) × 4 dp, so view type 2 gives dp(12); any other
         * value falls back to dp(4).
         */
        private val itemSize: Int
            get() {
                return when (viewType) {
                    0 -> dp(4)
                    1 -> dp(8)
                    2 -> dp(12)
                    3 -> dp(16)
                    4 -> dp(20)
                    5 -> dp(24)
                    6 -> dp(28)
                    7 -> dp(32)
                    8 -> dp(36)
                    9 -> dp(40)
                    else -> dp(4)
                }
            }

        /**
         * The icon is resized only here, because a holder is reused only for the same view type.
         */
        init {
            binding.ivSize.layoutParams.width = itemSize
            binding.ivSize.layoutParams.height = itemSize
            binding.ivSize.setOnClickListener(DrawSizeClickListener(this, 0))
            binding.vSize.setOnClickListener(DrawSizeClickListener(this, 1))
        }

        /**
         * kind records which child view the listener is attached to; both kinds in use, 0 and 1,
         * make the same callback call.
         */
        private class DrawSizeClickListener(holder: DrawSizeViewHolder) : View.OnClickListener {
            private val holder: DrawSizeViewHolder = holder
            private var kind: Int = 0

            constructor(holder: DrawSizeViewHolder, kind: Int) : this(holder = holder) {
                this.kind = kind
            }

            override fun onClick(view: View) {
                when (kind) {
                    // layoutPosition is the item's position as of the last layout pass.
                    0 -> holder.callback.invoke(view, holder.layoutPosition)
                    1 -> holder.callback.invoke(view, holder.layoutPosition)
                    else -> throw NullPointerException()
                }
            }
        }
    }
}
