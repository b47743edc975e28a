/*
 * Wraps a sticker's imageUrl in a File, treating it as a local path.
 */
@file:JvmName("StickerKt")

package com.zenranor.id.sticker.data.local.entities

import java.io.File

val Sticker.imageFile: File
    get() = File(imageUrl)
