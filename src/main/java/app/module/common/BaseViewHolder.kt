package app.module.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base type for the app's list rows; it adds nothing to RecyclerView.ViewHolder.
 */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
