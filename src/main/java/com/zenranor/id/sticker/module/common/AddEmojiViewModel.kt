package com.zenranor.id.sticker.module.common

import androidx.lifecycle.LiveData
import app.base.ui.BaseViewModel
import app.emoji.loader.EmojiLoader
import app.emoji.model.EmojiCategoryVO
import f.j.a.a
import java.io.File

/**
 * Only the LiveData views are public, so observers can read emoji categories and the file but not
 * post them.
 */
class AddEmojiViewModel(
    private val emojiRepository: EmojiLoader
) : BaseViewModel() {

    private val emojiListEvents =
        a<List<EmojiCategoryVO>>()

    val emojiList: LiveData<List<EmojiCategoryVO>> =
        emojiListEvents

    private val fileEvents =
        a<File>()

    val fileLive: LiveData<File> =
        fileEvents

}
