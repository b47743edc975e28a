/*
 * Holds one-shot event streams for emoji category lists and bitmaps, each also exposed as
 * read-only LiveData. No code in this class posts to them.
 */
package com.zenranor.id.sticker.module.common

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import app.base.ui.BaseViewModel
import app.emoji.loader.EmojiLoader
import app.emoji.model.EmojiCategoryVO
import com.hadilq.liveevent.LiveEvent

class EditImageViewModel(
    val emojiRepository: EmojiLoader
) : BaseViewModel() {

    val emojiListEvents =
        LiveEvent<List<EmojiCategoryVO>>()

    val emojiList: LiveData<List<EmojiCategoryVO>> =
        emojiListEvents

    val bitmapEvents =
        LiveEvent<Bitmap>()

    val bitmapLive: LiveData<Bitmap> =
        bitmapEvents
}
