package com.zenranor.id.sticker.data.remote.entities

import f.i.e.y.b
import java.io.Serializable

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
data class StoreTab(
    @b("tab_name")
    val tabName: String = "",
    @b("is_random")
    val isRandom: Boolean = false,
    @b("has_banner")
    val hasBanner: Boolean = false,
    @b("sticker_pack_identifiers")
    val identifiers: List<String> = emptyList()
): Serializable
