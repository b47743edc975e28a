/*
 * Holds one sticker as a Gson-mapped, Serializable record; note the imageUrl property reads and
 * writes the JSON key image_file.
 */
package com.zenranor.id.sticker.data.local.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Sticker(
    @SerializedName("imageFileName") var imageFileName: String = "",
    @SerializedName("image_file") var imageUrl: String = "",
    @SerializedName("emojis") var emojis: MutableList<String> = ArrayList<String>(),
    @SerializedName("size") var size: Long = 0L
) : Serializable
