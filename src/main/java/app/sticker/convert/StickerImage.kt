/*
 * Holds two file path strings, one for the tray image and one for the sticker image.
 */
package app.sticker.convert

data class StickerImage(
    val trayImageFilePath: String = "",
    val stickerImageFilePath: String = ""
)
