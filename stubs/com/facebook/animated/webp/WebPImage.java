// Stand-in for fresco's native animated-WebP decoder (its .so can't load on the JVM): reads the WebP container in Java, frames decode with Android's BitmapFactory.
package com.facebook.animated.webp;

import android.graphics.BitmapFactory;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class WebPImage {
    private final int width;
    private final int height;
    private final List<WebPFrame> frames;

    private WebPImage(int width, int height, List<WebPFrame> frames) {
        this.width = width;
        this.height = height;
        this.frames = frames;
    }

    public static WebPImage createFromByteArray(byte[] source, ImageDecodeOptions options) {
        if (source.length < 20 || !new String(source, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")
                || !new String(source, 8, 4, StandardCharsets.US_ASCII).equals("WEBP")) {
            throw new IllegalArgumentException("Not a WebP image");
        }
        ByteBuffer in = ByteBuffer.wrap(source).order(ByteOrder.LITTLE_ENDIAN);
        List<WebPFrame> frames = new ArrayList<>();
        int width = 0, height = 0;
        ByteArrayOutputStream still = new ByteArrayOutputStream();
        for (int pos = 12; pos + 8 <= source.length; ) {
            String fourcc = new String(source, pos, 4, StandardCharsets.US_ASCII);
            int size = in.getInt(pos + 4), end = Math.min(pos + 8 + size, source.length);
            if (fourcc.equals("VP8X")) {
                width = int24(source, pos + 12) + 1;
                height = int24(source, pos + 15) + 1;
            } else if (fourcc.equals("ANMF")) {
                int p = pos + 8;
                frames.add(new WebPFrame(int24(source, p) * 2, int24(source, p + 3) * 2, int24(source, p + 6) + 1,
                        int24(source, p + 9) + 1, int24(source, p + 12), still(source, p + 16, end)));
            } else if (fourcc.equals("ALPH") || fourcc.equals("VP8 ") || fourcc.equals("VP8L")) {
                still.write(source, pos, end - pos);
                if ((size & 1) == 1) still.write(0);
            }
            pos += 8 + size + (size & 1);
        }
        if (frames.isEmpty()) {
            byte[] image = still(still.toByteArray(), 0, still.size());
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(image, 0, image.length, bounds);
            if (bounds.outWidth <= 0) throw new IllegalArgumentException("Undecodable WebP image");
            width = bounds.outWidth;
            height = bounds.outHeight;
            frames.add(new WebPFrame(0, 0, width, height, 0, image));
        }
        return new WebPImage(width, height, frames);
    }

    /** A still WebP file made of the image chunks source[from, to) (ALPH, VP8 or VP8L), for Android's decoder. */
    private static byte[] still(byte[] source, int from, int to) {
        boolean alpha = to - from >= 4 && new String(source, from, 4, StandardCharsets.US_ASCII).equals("ALPH");
        ByteBuffer out = ByteBuffer.allocate(12 + (alpha ? 18 : 0) + (to - from)).order(ByteOrder.LITTLE_ENDIAN);
        out.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(out.capacity() - 8).put("WEBP".getBytes(StandardCharsets.US_ASCII));
        if (alpha) {
            // An ALPH chunk needs a VP8X header; the canvas size is read from the VP8 key frame that follows.
            int vp8 = from + 8 + ByteBuffer.wrap(source, from + 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
            vp8 += (vp8 - from) & 1;
            int w = (((source[vp8 + 15] & 0xff) << 8) | (source[vp8 + 14] & 0xff)) & 0x3fff;
            int h = (((source[vp8 + 17] & 0xff) << 8) | (source[vp8 + 16] & 0xff)) & 0x3fff;
            out.put("VP8X".getBytes(StandardCharsets.US_ASCII)).putInt(10).put((byte) 0x10).put(new byte[3])
                    .put(new byte[] {(byte) (w - 1), (byte) ((w - 1) >> 8), (byte) ((w - 1) >> 16)})
                    .put(new byte[] {(byte) (h - 1), (byte) ((h - 1) >> 8), (byte) ((h - 1) >> 16)});
        }
        out.put(source, from, to - from);
        return out.array();
    }

    private static int int24(byte[] b, int p) {
        return (b[p] & 0xff) | (b[p + 1] & 0xff) << 8 | (b[p + 2] & 0xff) << 16;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameCount() {
        return frames.size();
    }

    public WebPFrame getFrame(int index) {
        return frames.get(index);
    }

    /**
     * This stub does nothing here because it holds no native decoder, while fresco's image frees
     * its native image.
     */
    public void dispose() {
    }
}
