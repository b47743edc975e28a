/*
 * Pairs an absolute file path with a millisecond display duration for one frame.
 */
package com.zenranor.id.sticker.data.local.entities

import java.io.Serializable

data class AnimatedWebPFrame(
    val fileAbsPath: String,
    val durationMs: Int,
) : Serializable
