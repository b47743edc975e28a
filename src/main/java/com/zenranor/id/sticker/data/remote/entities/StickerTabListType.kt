/*
 * Lists the kinds of sticker list tab: STICKER, GIF and MERGE.
 */
package com.zenranor.id.sticker.data.remote.entities

enum class StickerTabListType {
    STICKER, GIF, MERGE
}
