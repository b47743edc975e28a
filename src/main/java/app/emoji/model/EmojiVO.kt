/*
 * One emoji entry; defaults are no info, empty subtitle and sortOrder -1.
 */
package app.emoji.model

import com.zenranor.id.sticker.data.local.entities.EmojiInfo

data class EmojiVO(
    val emojiInfo: EmojiInfo? = null,
    val subtitle: String = "",
    val sortOrder: Int = -1
)
