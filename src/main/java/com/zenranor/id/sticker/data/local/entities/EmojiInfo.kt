/*
 * Holds one emoji record mapped by Gson from snake_case JSON keys such as sheet_x or
 * has_img_google, and rebuilds the emoji text from its unified hex code points. Because every
 * constructor parameter has a default, Kotlin also generates a no-argument constructor, so keys
 * absent from the JSON keep these defaults.
 */
package com.zenranor.id.sticker.data.local.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The field: target places each SerializedName on the backing field, which Gson reads; left on the
 * constructor parameter, Gson would not see the JSON names.
 */
data class EmojiInfo(
    @field:SerializedName("name")
    var name: String = "",

    @field:SerializedName("unified")
    var unified: String = "",

    @field:SerializedName("non_qualified")
    var nonQualified: String = "",

    @field:SerializedName("docomo")
    var docomo: String = "",

    @field:SerializedName("au")
    var au: String = "",

    @field:SerializedName("softbank")
    var softbank: String = "",

    @field:SerializedName("google")
    var google: String = "",

    @field:SerializedName("image")
    var image: String = "",

    @field:SerializedName("sheet_x")
    var sheetX: Int = 0,

    @field:SerializedName("sheet_y")
    var sheetY: Int = 0,

    @field:SerializedName("short_name")
    var shortName: String = "",

    @field:SerializedName("short_names")
    var shortNames: MutableList<String> = mutableListOf(),

    @field:SerializedName("text")
    var text: String = "",

    @field:SerializedName("texts")
    var texts: MutableList<String> = mutableListOf(),

    @field:SerializedName("category")
    var category: String = "",

    @field:SerializedName("subcategory")
    var subcategory: String = "",

    @field:SerializedName("sort_order")
    var sortOrder: Int = 0,

    @field:SerializedName("added_in")
    var addedIn: String = "",

    @field:SerializedName("has_img_apple")
    var hasImgApple: Boolean = false,

    @field:SerializedName("has_img_google")
    var hasImgGoogle: Boolean = false,

    @field:SerializedName("has_img_twitter")
    var hasImgTwitter: Boolean = false,

    @field:SerializedName("has_img_facebook")
    var hasImgFacebook: Boolean = false,
) : Serializable {
    // Builds the emoji from the dash-separated hex code points in "unified".
    fun getEmojiString(): String {
        // Each dash-separated part is parsed as base-16 and turned into one char, or a surrogate
        // pair above 0xFFFF. For example, "1F600" gives code point 0x1F600 and two chars. An empty
        // unified splits into one empty part, on which parseInt throws NumberFormatException.
        return unified.split("-").fold("") { acc, codePoint ->
            acc + String(Character.toChars(Integer.parseInt(codePoint, 16)))
        }
    }
}
