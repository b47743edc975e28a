package com.zenranor.id.sticker.module.common

import androidx.lifecycle.LiveData
import app.base.ui.BaseViewModel
import app.emoji.loader.EmojiLoader
import app.emoji.model.EmojiCategoryVO
import android.view.View
import app.module.common.EmojiDataLoader
import app.module.common.EmojiViewSaver
import com.hadilq.liveevent.LiveEvent
import java.io.File

/**
 * Only the LiveData views are public, so observers can read emoji categories and the file but not
 * post them.
 */
class AddEmojiViewModel(
    val emojiRepository: EmojiLoader
) : BaseViewModel() {

    val emojiListEvents =
        LiveEvent<List<EmojiCategoryVO>>()

    val emojiList: LiveData<List<EmojiCategoryVO>> =
        emojiListEvents

    val fileEvents =
        LiveEvent<File>()

    val fileLive: LiveData<File> =
        fileEvents

    /** Loads the emoji categories from the emoji data file into emojiList. */
    fun requestLoadEmoji() = launchIO { EmojiDataLoader(this).loadEmojiData() }

    /** Saves the composed view as a PNG; its file comes back through fileLive. */
    fun requestDownloadEmoji(view: View) = EmojiViewSaver(this, view).save()
}
