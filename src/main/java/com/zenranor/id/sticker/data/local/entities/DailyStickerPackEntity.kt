/*
 * Holds one sticker pack as a string, with its identifier and update time.
 */
package com.zenranor.id.sticker.data.local.entities

import java.io.Serializable

data class DailyStickerPackEntity(
        val identifier: String,
        val stickerPackString: String,
        val updateTime: Long
) : Serializable
