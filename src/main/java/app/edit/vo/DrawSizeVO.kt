/*
 * Pairs a Type constant with an integer size and a selected flag, and data-class equality compares
 * all three.
 */
package app.edit.vo

data class DrawSizeVO(
    val type: Type,
    val size: Int,
    val isSelected: Boolean
) {
    enum class Type {
        DP4,
        DP8,
        DP12,
        DP16,
        DP20,
        DP24,
        DP28,
        DP32,
        DP36,
        DP40
    }
}
