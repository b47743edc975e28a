/*
 * Gson maps each property of one uploaded sticker to the JSON key in its SerializedName.
 */
package com.zenranor.id.sticker.data.local.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only stickerId has no default, so every constructor call must pass it.
 */
data class UploadSticker(
        @SerializedName("pack_id")
        var packId: String = "",
        
        @SerializedName("sticker_id")
        var stickerId: Int,
    
        @SerializedName("image_file")
        var imageUrl: String = "",
    
        @SerializedName("emojis")
        var emojis: List<String> = ArrayList()
) : Serializable
