package app.edit.vo

import y0.a.a.v

/**
 * Equality includes isSelected, so a selected and an unselected copy never compare equal.
 */
data class FilterVO(
    val filter: v,
    val filterImageResourceID: Int,
    val name: String,
    val isSelected: Boolean
)
