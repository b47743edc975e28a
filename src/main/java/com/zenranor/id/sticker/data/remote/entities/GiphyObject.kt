/*
 * Maps one item of a GIPHY JSON response for Gson, which matches each field to its @SerializedName
 * key and skips keys with no field here. The nested User, Images and Image types are Serializable
 * as well, because Java serialization of an item writes them along with it.
 */
package com.zenranor.id.sticker.data.remote.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One GIPHY result item: the fields GiphyDataSource reads. Absent keys keep these defaults.
 */
data class GiphyObject(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("slug") val slug: String = "",
    @SerializedName("featured_tags") val featuredTags: List<String> = emptyList(),
    @SerializedName("user") val user: User = User(),
    @SerializedName("images") val images: Images = Images(),
) : Serializable {
    /**
     * Uploader details, read from the item's user object.
     */
    data class User(
        @SerializedName("display_name") val displayName: String = "",
        @SerializedName("avatar_url") val avatarUrl: String = "",
        @SerializedName("profile_url") val profileUrl: String = "",
    ) : Serializable

    /**
     * Holds a single rendition; Gson skips every other key of the images object.
     */
    data class Images(
        @SerializedName("fixed_height_downsampled") val fixedHeightDownsampled: Image = Image(),
    ) : Serializable

    // GIPHY sends the dimensions as strings.
    data class Image(
        @SerializedName("url") val url: String = "",
        @SerializedName("width") val width: String = "",
        @SerializedName("height") val height: String = "",
    ) : Serializable
}
