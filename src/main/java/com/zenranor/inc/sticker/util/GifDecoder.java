/*
 * Adapts the androidndkgif decoder to a stream-based API that returns a status code and gives
 * frames by count and index.
 */
package com.zenranor.inc.sticker.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a GIF from a stream and gives its frames, through the androidndkgif decoder. */
public class GifDecoder extends com.waynejo.androidndkgif.GifDecoder {

    /** Returns 0 once every frame is decoded, 1 if the stream is no readable GIF. */
    public int read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // The whole stream is buffered in memory, 8 KB per read, before decoding; the stream is
        // left open for the caller.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return decode(out.toByteArray()) ? 0 : 1;
    }

    public int getFrameCount() {
        return frameNum();
    }

    public Bitmap getFrame(int index) {
        return frame(index);
    }
}
