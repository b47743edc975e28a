/*
 * Reads the sticker_tabs Remote Config string inside launchIO, parses it with Gson into StickerTab
 * items and posts them to stickerTabsEvent through launchUI.
 */
package app.search.sticker.ui

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenranor.id.sticker.data.remote.entities.StickerTab
import com.zenranor.id.sticker.module.sticker.StickerViewModel
import com.google.gson.Gson

fun StickerViewModel.getTabs() {
    launchIO {
        val tabJson = FirebaseRemoteConfig.getInstance().getString("sticker_tabs")
        val tabs = mutableListOf<StickerTab>()
        // A null parse result or any exception leaves tabs empty, and that empty list is still
        // posted.
        try {
            val stickerTabs = Gson().fromJson(tabJson, Array<StickerTab>::class.java)
            stickerTabs?.forEach { tabs += it }
        } catch (ignored: Exception) {
        }
        launchUI {
            stickerTabsEvent.value = tabs
        }
    }
}
