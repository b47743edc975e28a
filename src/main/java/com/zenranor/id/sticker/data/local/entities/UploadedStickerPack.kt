/*
 * Describes an uploaded sticker pack and its stickers for Gson, and several JSON keys differ from
 * the property names. certifyStatus and isAgreeToPublicize are ints, not booleans.
 */
package com.zenranor.id.sticker.data.local.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * If createTime is left out, it becomes the epoch time in whole seconds, with milliseconds
 * truncated by integer division: 5123 ms gives 5.
 */
data class UploadedStickerPack(
        @SerializedName("identifier") val identifier: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("publisher") val publisher: String = "",
        @SerializedName("tray_image_file") val trayImageUrl: String = "",
        @SerializedName("animated_sticker_pack") val isAnimatedStickerPack: Boolean = false,
        @SerializedName("description") val description: String = "",
        @SerializedName("stickers") val stickers: List<UploadSticker> = ArrayList(),
        @SerializedName("country_code") val countryCode: String = "",
        @SerializedName("language_code") val languageCode: String = "",
        @SerializedName("user_id") val userID: String = "",
        @SerializedName("create_time") val createTime: Long = System.currentTimeMillis()/1000,
        @SerializedName("status") val certifyStatus: Int = 0,
        @SerializedName("is_agree") val isAgreeToPublicize: Int = 0
) : Serializable
