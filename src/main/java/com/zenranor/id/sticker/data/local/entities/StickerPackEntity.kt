/*
 * Pairs a pack identifier with the pack held as one string.
 */
package com.zenranor.id.sticker.data.local.entities

import java.io.Serializable

data class StickerPackEntity(
    val identifier :String,
    val stickerPackString: String
) : Serializable
