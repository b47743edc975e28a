/*
 * Describes one store tab read by Gson from snake_case JSON keys: its name, random and banner
 * flags, and the sticker pack identifiers it lists, with defaults for absent keys.
 */
package com.zenranor.id.sticker.data.remote.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StoreTab(
    @SerializedName("tab_name")
    val tabName: String = "",
    @SerializedName("is_random")
    val isRandom: Boolean = false,
    @SerializedName("has_banner")
    val hasBanner: Boolean = false,
    @SerializedName("sticker_pack_identifiers")
    val identifiers: List<String> = emptyList()
): Serializable
