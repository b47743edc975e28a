/*
 * Holds one sticker tab's name and search keyword, read by Gson from JSON; both default to empty
 * strings.
 */
package com.zenranor.id.sticker.data.remote.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StickerTab(
    @SerializedName("tab_name") val tabName: String = "",
    @SerializedName("keyword") val keyword: String = ""
): Serializable
