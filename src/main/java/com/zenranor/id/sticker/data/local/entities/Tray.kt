/*
 * Holds a tray image's file name, URL and size, and is Java-serializable as a whole.
 */
package com.zenranor.id.sticker.data.local.entities

import java.io.Serializable

data class Tray(
    var imageFileName: String = "",
    var imageFileUrl: String = "",
    var size: Long = 0
) : Serializable
