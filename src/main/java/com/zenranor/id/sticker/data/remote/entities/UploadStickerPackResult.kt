/*
 * Gson response for a sticker pack upload. It holds the returned packs under "data", defaulting to
 * an empty list, plus status, message and err_code, which have no defaults.
 */
package com.zenranor.id.sticker.data.remote.entities

import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UploadStickerPackResult(
    @SerializedName("data")
    val data : List<StickerPack> = emptyList(),

    @SerializedName("status")
    val status: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("err_code")
    val errorCode: Int,
): Serializable
