/*
 * Picks the first pack from getStickersStickerPacks that has fewer than 30 stickers, or creates
 * one named after the app if none has room. It publishes that pack as currentPack, then makes sure
 * the pack's folder holds a 96x96 tray.png. The tray image is decoded from a drawable with a
 * power-of-two sample size, scaled and saved as PNG. Everything runs inside launchIO, and only the
 * currentPack assignment goes through launchUI.
 */
@file:JvmName("LoadStickersCoroutine")

package app.search.sticker.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.image.ImageUtil
import app.image.PreferenceCache
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.sticker.StickerViewModel
import java.io.File

fun StickerViewModel.loadStickersStickerPacks(context: Context) {
    launchIO {
        val stickerPacks = stickerPackRepository.getStickersStickerPacks()
        // The fold keeps the first pack with under 30 stickers, and later matches are ignored once
        // acc is set. With packs holding 30, 12 and 5 stickers it yields the 12-sticker pack.
        val defaultStickerPack = stickerPacks.fold<StickerPack, StickerPack?>(null) { acc, v ->
            if (acc == null && v.stickers.size < 30) v else acc
        } ?: run {
            // The fallback creates a pack that passes the app name for both string arguments. It
            // then raises sticker_pack_collection_counter by one, so a missing counter read as 1
            // is stored as 2.
            context.getString(R.string.app_name).let { stickerPackName ->
                stickerFileHelper.createStickerPack(
                    stickerPackName,
                    context.getString(R.string.app_name),
                    true,
                    StickerPack.CreateType.STICKERS
                )
            }.also {
                PreferenceCache.putInt(
                    context,
                    "sticker_pack_collection_counter",
                    PreferenceCache.getInt(context, "sticker_pack_collection_counter", 1) + 1
                )
            }
        }
        launchUI {
            currentPack.value = defaultStickerPack
        }

        // trayFile is set on the view model whether or not the image already exists on disk.
        val packDirectory = stickerFileHelper.getStickerDirectory(defaultStickerPack.identifier)
        trayFile = File(packDirectory, "tray.png")
        if (!trayFile.exists()) {
            val res = context.resources
            val options = BitmapFactory.Options().apply {
                // This first pass only reads the bounds, filling outWidth and outHeight without
                // allocating pixels.
                this.inJustDecodeBounds = true
            }
            BitmapFactory.decodeResource(res, R.drawable.ic_stickers_tray, options)
            val requiredWidth = 96f
            val requiredHeight = 96f
            var inSampleSize = 1
            val height = options.outHeight.toFloat()
            val width = options.outWidth.toFloat()
            // The sample size doubles while both sides would stay at least 96. For example, 512x512
            // gives 4, which decodes to 128x128.
            while (height / (inSampleSize * 2) >= requiredHeight && width / (inSampleSize * 2) >= requiredWidth) {
                inSampleSize *= 2
            }
            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false
            val decoded = BitmapFactory.decodeResource(res, R.drawable.ic_stickers_tray, options)
            // The sampled bitmap can still be larger than 96, such as 128x128, so it is scaled to
            // exactly 96x96 without filtering. The aspect ratio is not kept for non-square
            // sources.
            val scaled = Bitmap.createScaledBitmap(
                decoded, 96, 96, false
            )
            ImageUtil.saveBitmapToFile(scaled, trayFile, Bitmap.CompressFormat.PNG)
        }
    }
}
