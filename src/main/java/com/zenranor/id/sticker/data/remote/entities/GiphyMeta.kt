/*
 * Holds the message, numeric status and response ID of Giphy response metadata, mapped from JSON
 * keys by Gson.
 */
package com.zenranor.id.sticker.data.remote.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiphyMeta(
    @SerializedName("msg") val msg: String = "",
    @SerializedName("status") val status: Int = 0,
    @SerializedName("response_id") val responseID: String = "",
) : Serializable
