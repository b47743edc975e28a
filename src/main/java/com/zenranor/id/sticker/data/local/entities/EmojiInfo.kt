package com.zenranor.id.sticker.data.local.entities

import f.i.e.y.b
import java.io.Serializable

/**
 * Every property has a default, so the class also gets a no-argument constructor.
 */
data class EmojiInfo(
    @field:b("name")
    var name: String = "",

    @field:b("unified")
    var unified: String = "",

    @field:b("non_qualified")
    var nonQualified: String = "",

    @field:b("docomo")
    var docomo: String = "",

    @field:b("au")
    var au: String = "",

    @field:b("softbank")
    var softbank: String = "",

    @field:b("google")
    var google: String = "",

    @field:b("image")
    var image: String = "",

    @field:b("sheet_x")
    var sheetX: Int = 0,

    @field:b("sheet_y")
    var sheetY: Int = 0,

    @field:b("short_name")
    var shortName: String = "",

    @field:b("short_names")
    var shortNames: MutableList<String> = mutableListOf(),

    @field:b("text")
    var text: String = "",

    @field:b("texts")
    var texts: MutableList<String> = mutableListOf(),

    @field:b("category")
    var category: String = "",

    @field:b("subcategory")
    var subcategory: String = "",

    @field:b("sort_order")
    var sortOrder: Int = 0,

    @field:b("added_in")
    var addedIn: String = "",

    @field:b("has_img_apple")
    var hasImgApple: Boolean = false,

    @field:b("has_img_google")
    var hasImgGoogle: Boolean = false,

    @field:b("has_img_twitter")
    var hasImgTwitter: Boolean = false,

    @field:b("has_img_facebook")
    var hasImgFacebook: Boolean = false,
) : Serializable {
    // Builds the emoji from the dash-separated hex code points in "unified".
    fun getEmojiString(): String {
        // Example: "0023-FE0F-20E3" becomes three code points joined in order. An empty or non-hex
        // part throws NumberFormatException. A value above 0x10FFFF throws
        // IllegalArgumentException. Code points above 0xFFFF become surrogate pairs.
        return unified.split("-").fold("") { acc, codePoint ->
            acc + String(Character.toChars(Integer.parseInt(codePoint, 16)))
        }
    }
}
