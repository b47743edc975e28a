/*
 * Turns the repository's category-to-subcategory emoji map into sorted category lists and posts
 * them to emojiListEvents inside launchUI.
 */
package app.module.common

import app.emoji.model.EmojiCategoryVO
import app.emoji.model.EmojiVO
import com.zenranor.id.sticker.module.common.AddEmojiViewModel

class EmojiDataLoader(private val viewModel: AddEmojiViewModel) {
    fun loadEmojiData() {
        val emojiCategoryList = viewModel.emojiRepository.loadEmojis().map { (category, emojiSubCategoryMap) ->
            val emojiItemList: MutableList<EmojiVO> = mutableListOf()
            emojiSubCategoryMap.forEach { (subTitle, emojiList) ->
                val list = emojiList.map { EmojiVO(emojiInfo = it, sortOrder = it.sortOrder) }
                    .sortedBy { it.sortOrder }
                // The subtitle row takes the first emoji's sortOrder, and the spacer row takes the
                // last one's. An empty subcategory list would make first() or last() throw.
                val subTitleVO = EmojiVO(subtitle = subTitle, sortOrder = list.first().sortOrder)
                val spaceVO = EmojiVO(subtitle = " ".repeat(3), sortOrder = list.last().sortOrder)
                // Title rows go to the top of the category list; the sort below puts every row in place
                emojiItemList.apply { addAll(list); add(spaceVO); add(0, subTitleVO) }
            }
            // sortBy is stable, so the subtitle inserted at index 0 stays ahead of the emoji with
            // the same order, and the spacer stays after it. For example, emojis 5 and 7 become
            // subtitle(5), 5, 7, spacer(7).
            emojiItemList.sortBy { it.sortOrder }

            // Categories are then ordered by the sortOrder of their first row.
            EmojiCategoryVO(emojiItemList, category)
        }.sortedBy { it.emojiVOList.first().sortOrder }

        viewModel.launchUI {
            viewModel.emojiListEvents.value = emojiCategoryList
        }
    }
}
