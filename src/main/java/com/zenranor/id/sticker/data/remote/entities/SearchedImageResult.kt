package com.zenranor.id.sticker.data.remote.entities

import java.io.Serializable

/**
 * Holds one page of images with the offset of the next page; null when this is the last page.
 */
data class SearchedImageResult(
    val data: List<SearchedImage>,
    val offset: String?
) : Serializable
