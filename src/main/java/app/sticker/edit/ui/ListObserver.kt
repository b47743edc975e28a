package app.sticker.edit.ui

import androidx.lifecycle.Observer

class ListObserver<T>(private val fragment:AddEmojiDialog):Observer<List<T>>{
    override fun onChanged(t: List<T>?) {
        fragment.binding!!
        // A null list is passed on to setItems as it is.
        fragment.emojiPagerAdapter.value.setItems(t)
    }
}
