/*
 * Captures the full generic type List<EmojiInfo> so Gson can see it at runtime.
 */
package app.sticker.util

import com.google.gson.reflect.TypeToken
import com.zenranor.id.sticker.data.local.entities.EmojiInfo

class EmojiInfoListType : TypeToken<List<EmojiInfo>>()
