package app.module.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base type for sticker rows; it adds nothing to RecyclerView.ViewHolder.
 */
abstract class StickerViewHolder(view: View) : RecyclerView.ViewHolder(view)
