/*
 * Pairs a PhotoFilter with an image resource id, a name and a selected flag.
 */
package app.edit.vo

import ja.burhanrashid52.photoeditor.PhotoFilter

data class FilterVO(
    val filter: PhotoFilter,
    val filterImageResourceID: Int,
    val name: String,
    val isSelected: Boolean
)
