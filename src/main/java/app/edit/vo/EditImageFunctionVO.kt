/*
 * Pairs a Function constant with an icon resource id and a name, and equality compares all three.
 */
package app.edit.vo

data class EditImageFunctionVO(
    val function: Function,
    val iconResID: Int,
    val name: String
) {
    enum class Function {
        UNDO,
        REDO,
        DRAW,
        ERASE,
        TEXT,
        EMOJI,
        IMAGE,
        FILTER
    }
}
