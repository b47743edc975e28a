@file:JvmName("SearchedImageKt")

package com.zenranor.id.sticker.data.remote.entities

/**
 * This will create an empty instance of [SearchedImage]
 */

fun emptySearchedImage() = SearchedImage(
    platformType = SearchedImage.PlatformType.UNKNOWN,
    id = "",
    title = "",
    userInfo = SearchedImage.UserInfo(),
    previewUrl = "",
    previewWidth = 0,
    previewHeight = 0,
    originalUrl = "",
    width = 0,
    height = 0,
    featuredTags = emptyList(),
    keyword = ""
)
