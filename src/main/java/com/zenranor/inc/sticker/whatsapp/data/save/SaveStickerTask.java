/*
 * Renders a bitmap onto a square transparent canvas and saves it as a WebP file on a new thread.
 * execute returns at once. The callback runs later on the main thread, and only after the file is
 * written.
 */
package com.zenranor.inc.sticker.whatsapp.data.save;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.image.AppUtils;
import app.image.FileUtil;

/**
 * Off the main thread, fits the bitmap into a 512x512 transparent square, writes it as a WebP
 * sticker file in FileUtil's sticker_tmp_asset folder and hands its path to the callback on the
 * main thread.
 */
public class SaveStickerTask {
    private static final int STICKER_SIZE = 512;

    private final Bitmap bitmap;
    private final SaveCallback callback;

    public SaveStickerTask(Context context, Bitmap bitmap, SaveCallback callback) {
        this.bitmap = bitmap;
        this.callback = callback;
    }

    public void execute() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = new File(FileUtil.INSTANCE.getFileDir("sticker_tmp_asset"), AppUtils.uniqueName() + ".webp");
            // The new ARGB_8888 bitmap starts fully transparent, so the area outside the fitted
            // image stays clear.
            Bitmap sticker = Bitmap.createBitmap(STICKER_SIZE, STICKER_SIZE, Bitmap.Config.ARGB_8888);
            // Example: a 1024x512 bitmap gives scale 0.5, a 512x256 image and 128 px of empty
            // space above and below; smaller images are scaled up.
            float scale = Math.min((float) STICKER_SIZE / bitmap.getWidth(), (float) STICKER_SIZE / bitmap.getHeight());
            float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
            RectF dst = new RectF((STICKER_SIZE - w) / 2, (STICKER_SIZE - h) / 2, (STICKER_SIZE + w) / 2, (STICKER_SIZE + h) / 2);
            new Canvas(sticker).drawBitmap(bitmap, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
            try (OutputStream out = new FileOutputStream(file)) {
                sticker.compress(Bitmap.CompressFormat.WEBP, 100, out);
            } catch (IOException e) {
                Log.e("SaveStickerTask", "cannot write " + file, e);
                // On a write failure only a log entry is made, and the callback is never called.
                return;
            }
            main.post(() -> callback.onSaved(file.getAbsolutePath()));
        }).start();
    }
}
