package app.sticker.edit.ui

import androidx.lifecycle.Observer
import app.emoji.model.EmojiCategoryVO

class ListObserver(private val fragment:AddEmojiDialog):Observer<List<EmojiCategoryVO>>{
    override fun onChanged(categories: List<EmojiCategoryVO>?) {
        fragment.binding!!
        // A null list is passed on to submitList as it is.
        fragment.emojiPagerAdapter.submitList(categories)
    }
}
