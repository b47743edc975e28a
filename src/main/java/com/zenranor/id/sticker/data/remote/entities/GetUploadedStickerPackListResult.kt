package com.zenranor.id.sticker.data.remote.entities

import com.zenranor.id.sticker.data.local.entities.UploadedStickerPack
import qi.b_2
import java.io.Serializable

data class GetUploadedStickerPackListResult(
    @b_2("result")
    val result: List<UploadedStickerPack>? = null
) : Serializable
