/*
 * Builds the emoji picker's category lists from the repository's groups, each made of subtitled
 * sections of emojis, and posts them to emojiListEvents. Each section is sorted by sortOrder and
 * framed by a title item carrying its first emoji's sortOrder and a blank pad item carrying its
 * last. The group is then sorted, and so are the categories.
 */
package app.module.common

import app.emoji.model.EmojiCategoryVO
import app.emoji.model.EmojiVO
import com.zenranor.id.sticker.module.common.EditImageViewModel

suspend fun EditImageViewModel.loadEmojiCoroutine() {
    val customEmojiGroup = emojiRepository.loadEmojis()
    val emojiCategoryItems = mutableListOf<EmojiCategoryVO>()

    for ((groupName, subGroups) in customEmojiGroup) {
        val emojiItems = mutableListOf<EmojiVO>()
        for ((subTitle, emojis) in subGroups) {
            val items = mutableListOf<EmojiVO>()
            for (emoji in emojis) {
                items.add(EmojiVO(emojiInfo = emoji, sortOrder = emoji.sortOrder))
            }
            if (items.size > 1) {
                items.sortWith(compareBy<EmojiVO> { it.sortOrder })
            }
            // If a section has no emojis, first() throws NoSuchElementException.
            val titleItem = EmojiVO(subtitle = subTitle, sortOrder = items.first().sortOrder)
            val padItem = EmojiVO(subtitle = "   ", sortOrder = items.last().sortOrder)
            emojiItems.addAll(items)
            emojiItems.add(padItem)
            emojiItems.add(0, titleItem)
        }
        if (emojiItems.size > 1) {
            // sortWith is stable, so ties keep list order: with sortOrders 3 and 1, the section
            // sorts to 1,3 and ends as title(1), 1, 3, pad(3).
            emojiItems.sortWith(compareBy<EmojiVO> { it.sortOrder })
        }
        emojiCategoryItems.add(EmojiCategoryVO(emojiItems, groupName))
    }
    if (emojiCategoryItems.size > 1) {
        // Each category is ordered by its first item, which after the sort above is its lowest
        // section's title.
        emojiCategoryItems.sortWith(compareBy<EmojiCategoryVO> { it.emojiVOList.first().sortOrder })
    }

    launchUI { emojiListEvents.value = emojiCategoryItems }
}
