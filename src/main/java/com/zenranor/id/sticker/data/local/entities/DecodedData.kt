/*
 * Pairs a bitmap with a duration; frameFilePath starts empty and can be set afterwards.
 */
package com.zenranor.id.sticker.data.local.entities

import android.graphics.Bitmap
import java.io.Serializable

data class DecodedData(
    val duration: Int,
    val bitmap: Bitmap,
    var frameFilePath: String = "",
) : Serializable
