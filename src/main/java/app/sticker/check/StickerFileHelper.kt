/*
 * Creates new sticker packs with unique numeric identifiers, and copies sticker and tray images
 * into a folder reserved for each pack. A pack's identifier comes from a counter kept in
 * preferences. That same identifier is then passed to createSticker and createTray to choose the
 * target folder. Both copy methods resolve that folder through getStickerDirectory, so stickers
 * and the tray image of one pack end up side by side.
 */
package app.sticker.check

import android.content.Context
import app.image.FileUtil
import app.image.PreferenceCache
import app.remote.GiphyConfig
import com.zenranor.id.sticker.data.local.entities.Sticker
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.data.local.entities.Tray
import java.io.File

class StickerFileHelper(
    private val context: Context,
    firebaseRemoteConfigDataSource: GiphyConfig
) {

    fun createStickerPack(
        name: String,
        publisher: String,
        isAnimated: Boolean,
        createType: StickerPack.CreateType
    ): StickerPack {
        // Persisted counter so every new pack gets its own folder name
        val folderName = PreferenceCache.getInt(
            context.applicationContext,
            "sticker_pack_folder_name",
            10000
        ) + 1
        // The incremented value is stored before the pack is built, so the next call starts from
        // it. With nothing stored and the default of 10000, the first pack is named 10001 and the
        // second 10002.
        PreferenceCache.putInt(context, "sticker_pack_folder_name", folderName)
        val stringFolderName = folderName.toString()
        val androidPlayStoreUrl: String = StickerPack.createAndroidPlayStoreLink()
        val iosStoreUrl: String = StickerPack.createIOSStoreLink()

        val stickerPack = StickerPack(
            stringFolderName,
            name,
            publisher,
            isAnimatedStickerPack = isAnimated,
            iosAppStoreLink = iosStoreUrl,
            androidPlayStoreLink = androidPlayStoreUrl,
            createType = createType,
        )
        return stickerPack
    }

    fun createSticker(identifier: String, imageFilePath: String): Sticker {
        val stickerDirectory = getStickerDirectory(identifier)
        val imagePath = File(imageFilePath)
        // The copy keeps the source file name, so two images with the same name in one pack map to
        // the same target path.
        val imageNewPath = File(stickerDirectory, imagePath.name)
        FileUtil.copyFile(imagePath, imageNewPath)
        return Sticker(
            imageNewPath.name,
            imageNewPath.absolutePath,
            size = imageNewPath.length(),
        )
    }

    fun createTray(identifier: String, imageFilePath: String): Tray {
        val stickerDirectory = getStickerDirectory(identifier)
        val imagePath = File(imageFilePath)
        // The tray image goes into the same pack folder as the stickers, using the same naming
        // rule.
        val imageNewPath = File(stickerDirectory, imagePath.name)
        FileUtil.copyFile(imagePath, imageNewPath)
        return Tray(imageNewPath.name, imageNewPath.absolutePath, imageNewPath.length())
    }

    fun getStickerDirectory(identifier: String): File {
        // Each pack gets its own subfolder under stickers_asset, for example stickers_asset/10001;
        // the base location is decided by FileUtil.getFileDir.
        return FileUtil.getFileDir("stickers_asset" + File.separator + identifier)
    }

}
