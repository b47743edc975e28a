package com.zenranor.id.sticker.data.remote.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Root item that contains all the information from the Giphy api.
 */

data class GiphyResult(
    @SerializedName("data")
    val data: List<GiphyObject> = emptyList(),

    @SerializedName("pagination")
    val pagination: GiphyPagination = GiphyPagination(),

    @SerializedName("meta")
    val meta: GiphyMeta = GiphyMeta()

) : Serializable
