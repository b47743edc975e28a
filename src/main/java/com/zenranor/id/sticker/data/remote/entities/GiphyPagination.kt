/*
 * Holds Giphy paging figures: the offset, the total result count and this page's count, mapped
 * from JSON keys.
 */
package com.zenranor.id.sticker.data.remote.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiphyPagination(
    @SerializedName("offset") val offset: Int = 0,
    @SerializedName("total_count") val totalCount: Int = 0,
    @SerializedName("count") val count: Int = 0,
) : Serializable
