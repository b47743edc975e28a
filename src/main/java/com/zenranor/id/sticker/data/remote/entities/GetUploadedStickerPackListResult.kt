/*
 * Gson payload whose "result" key holds the uploaded sticker packs; the list defaults to null.
 */
package com.zenranor.id.sticker.data.remote.entities

import com.zenranor.id.sticker.data.local.entities.UploadedStickerPack
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetUploadedStickerPackListResult(
    @SerializedName("result")
    val result: List<UploadedStickerPack>? = null
) : Serializable
