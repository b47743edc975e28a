/*
 * Reads emoji.json from the app assets and groups its entries by category, then by subcategory,
 * keeping file order within each list.
 */
package app.emoji.loader

import app.logging.Logger
import app.sticker.util.AppContextHolder
import app.sticker.util.EmojiInfoListType
import com.zenranor.id.sticker.data.local.entities.EmojiInfo
import com.google.gson.Gson
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.HashMap

class EmojiLoader(
    private val contextHolder: AppContextHolder
) {

    fun loadEmojis(): HashMap<String, HashMap<String, ArrayList<EmojiInfo>>> {
        val res = HashMap<String, HashMap<String, ArrayList<EmojiInfo>>>()
        try {
            val inputStream = InputStreamReader(
                contextHolder.context.assets.open("emoji.json"), "UTF-8"
            )
            val listType = EmojiInfoListType().type
            // Gson returns null for an empty file, which the loop treats as no entries; use closes
            // the reader.
            val emojis: List<EmojiInfo>? = inputStream.use { Gson().fromJson(it, listType) }
            for (e in emojis ?: emptyList()) {
                val subcategoryMap = res[e.category] ?: HashMap()
                res[e.category] = subcategoryMap
                val emojiInfoArray = subcategoryMap[e.subcategory] ?: arrayListOf()
                subcategoryMap[e.subcategory] = emojiInfoArray
                emojiInfoArray.add(e)
            }
        } catch (ex: Exception) {
            // A failure is only logged, so the caller gets the map built so far, which is empty
            // when opening or parsing fails.
            Logger.logError("get emoji data fail: $ex")
        }

        return res
    }

}
