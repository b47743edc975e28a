/*
 * Groups a category's emoji entries under that category's string.
 */
package app.emoji.model

data class EmojiCategoryVO(
    val emojiVOList: List<EmojiVO>,
    val category: String
)
