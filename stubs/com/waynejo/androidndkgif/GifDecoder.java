// Stand-in for androidndkgif's native GIF decoder (not served here): hands on to Glide's served Java GIF decoder for the frames.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class GifDecoder {
    private final List<Bitmap> frames = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();

    /** Decodes every frame of the GIF file; false if it can't be read as a GIF. */
    public boolean load(String path) {
        try {
            return decode(Files.readAllBytes(Paths.get(path)));
        } catch (IOException e) {
            return false;
        }
    }

    /** Decodes every frame of the GIF bytes; false if they can't be read as a GIF. */
    protected boolean decode(byte[] data) {
        frames.clear();
        delays.clear();
        StandardGifDecoder decoder = new StandardGifDecoder(new com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider() {
            public Bitmap obtain(int width, int height, Bitmap.Config config) { return Bitmap.createBitmap(width, height, config); }
            public void release(Bitmap bitmap) { }
            public byte[] obtainByteArray(int size) { return new byte[size]; }
            public void release(byte[] bytes) { }
            public int[] obtainIntArray(int size) { return new int[size]; }
            public void release(int[] array) { }
        });
        if (decoder.read(data) != StandardGifDecoder.STATUS_OK) return false;
        decoder.setDefaultBitmapConfig(Bitmap.Config.ARGB_8888);
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            if (frame == null) return false;
            frames.add(frame.copy(Bitmap.Config.ARGB_8888, false));
            delays.add(decoder.getDelay(i));
        }
        return !frames.isEmpty();
    }

    public int frameNum() {
        return frames.size();
    }

    public Bitmap frame(int index) {
        return frames.get(index);
    }

    /** The frame's delay in milliseconds. */
    public int delay(int index) {
        return delays.get(index);
    }
}
