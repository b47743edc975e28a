package com.zenranor.id.sticker.module.common

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import app.base.ui.BaseViewModel
import app.emoji.loader.EmojiLoader
import app.emoji.model.EmojiCategoryVO
import f.j.a.a

/**
 * Observers get emoji categories and bitmaps through the read-only LiveData views; posting stays
 * inside this model.
 */
class EditImageViewModel(
    private val emojiRepository: EmojiLoader
) : BaseViewModel() {

    private val emojiListEvents =
        a<List<EmojiCategoryVO>>()

    val emojiList: LiveData<List<EmojiCategoryVO>> =
        emojiListEvents

    private val bitmapEvents =
        a<Bitmap>()

    val bitmapLive: LiveData<Bitmap> =
        bitmapEvents
}
