package com.zenranor.id.sticker.data.local.entities

import java.io.File

/**
 * Deletes the tray image's whole parent folder; a bare file name deletes nothing.
 */
fun StickerPack.deleteFiles() {
    File(trayImageUrl).parentFile?.deleteRecursively()
}
