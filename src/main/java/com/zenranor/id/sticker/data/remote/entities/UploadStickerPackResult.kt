package com.zenranor.id.sticker.data.remote.entities

import com.zenranor.id.sticker.data.local.entities.StickerPack
import qi.b_2
import java.io.Serializable

data class UploadStickerPackResult(
    @b_2("data")
    val data : List<StickerPack> = emptyList(),

    @b_2("status")
    val status: Int,

    @b_2("message")
    val message: String,

    @b_2("err_code")
    val errorCode: Int,
): Serializable
