package com.zenranor.id.sticker.data.remote.entities

import f.i.e.y.b
import java.io.Serializable

/**
 * All fields have defaults, so Kotlin also emits a no-argument constructor.
 */
data class StickerTab(
    @b("tab_name") val tabName: String = "",
    @b("keyword") val keyword: String = ""
): Serializable
