/*
 * Pairs a banner image URL with an action URL, read from the JSON keys image_url and action_url.
 */
package com.zenranor.id.sticker.data.remote.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BannerInfo(
    @SerializedName("image_url") val imageUrl: String = "",
    @SerializedName("action_url") val actionUrl: String = "",
) : Serializable
