/*
 * Holds a font resource id, a name and a selected flag as one value.
 */
package app.edit.vo

data class FontVO(
    val resourceID: Int,
    val name: String,
    val isSelected: Boolean
)
