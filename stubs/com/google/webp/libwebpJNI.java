// Stand-in for the app's libwebp JNI binding (native library not available here): img2webp's frames encoded by Bitmap.compress(WEBP), muxed into an animated WebP.
package com.google.webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class libwebpJNI {
    /**
     * img2webp's command line: [-loop n] [-lossy|-lossless|-mixed] [-kmax n] then per frame [-q n] [-m n] [-d ms] file, and -o out.
     * Returns 1 when the animation was written, else 0.
     */
    public static int img2Webp(int argc, String[] argv) {
        int loop = 0, quality = 75, duration = 100;
        boolean lossless = false;
        String output = null;
        List<byte[]> frames = new ArrayList<>();
        List<int[]> geometry = new ArrayList<>();
        int canvasWidth = 0, canvasHeight = 0;
        for (int i = 1; i < argc; i++) {
            String arg = argv[i];
            switch (arg) {
                case "-o": output = argv[++i]; break;
                case "-loop": loop = Integer.parseInt(argv[++i]); break;
                case "-q": quality = (int) Float.parseFloat(argv[++i]); break;
                case "-d": duration = Integer.parseInt(argv[++i]); break;
                case "-lossless": lossless = true; break;
                // -mixed encodes every frame lossy here, whereas img2webp picks lossy or lossless
                // for each frame.
                case "-lossy": case "-mixed": lossless = false; break;
                // These options are skipped with their values, whereas img2webp uses -m for
                // compression effort and -kmin and -kmax for keyframe spacing.
                case "-kmin": case "-kmax": case "-m": i++; break;
                // Any other option, such as img2webp's -v or -near_lossless, is taken as a file
                // name here, fails to decode and gives 0.
                default:
                    Bitmap bitmap = BitmapFactory.decodeFile(arg);
                    if (bitmap == null) return 0;
                    ByteArrayOutputStream encoded = new ByteArrayOutputStream();
                    if (!bitmap.compress(lossless ? Bitmap.CompressFormat.WEBP_LOSSLESS : Bitmap.CompressFormat.WEBP_LOSSY, quality, encoded)) return 0;
                    byte[] data = imageChunks(encoded.toByteArray());
                    if (data == null) return 0;
                    frames.add(data);
                    geometry.add(new int[] {bitmap.getWidth(), bitmap.getHeight(), duration});
                    canvasWidth = Math.max(canvasWidth, bitmap.getWidth());
                    canvasHeight = Math.max(canvasHeight, bitmap.getHeight());
            }
        }
        if (output == null || frames.isEmpty()) return 0;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write('W'); body.write('E'); body.write('B'); body.write('P');
        chunk(body, "VP8X", le(10).put((byte) 0x12).put(new byte[3]).put(int24(canvasWidth - 1)).put(int24(canvasHeight - 1)).array());
        chunk(body, "ANIM", le(6).putInt(0).putShort((short) loop).array());
        for (int f = 0; f < frames.size(); f++) {
            int[] g = geometry.get(f);
            byte[] data = frames.get(f);
            // Offset 0,0; no blending with the previous frame, no disposal.
            chunk(body, "ANMF", le(16 + data.length).put(int24(0)).put(int24(0)).put(int24(g[0] - 1)).put(int24(g[1] - 1))
                    .put(int24(g[2])).put((byte) 0x02).put(data).array());
        }
        try (FileOutputStream out = new FileOutputStream(output)) {
            out.write(new byte[] {'R', 'I', 'F', 'F'});
            out.write(le(4).putInt(body.size()).array());
            body.writeTo(out);
        } catch (IOException e) {
            return 0;
        }
        return 1;
    }

    /** The image chunks (ALPH, VP8, VP8L) of a still WebP file, without its RIFF header and VP8X chunk. */
    private static byte[] imageChunks(byte[] webp) {
        if (webp.length < 20 || webp[0] != 'R' || webp[8] != 'W') return null;
        ByteArrayOutputStream chunks = new ByteArrayOutputStream();
        ByteBuffer in = ByteBuffer.wrap(webp).order(ByteOrder.LITTLE_ENDIAN);
        for (int pos = 12; pos + 8 <= webp.length; ) {
            String fourcc = new String(webp, pos, 4, java.nio.charset.StandardCharsets.US_ASCII);
            int size = in.getInt(pos + 4), padded = size + (size & 1);
            if (fourcc.equals("ALPH") || fourcc.startsWith("VP8 ") || fourcc.equals("VP8L")) chunks.write(webp, pos, Math.min(8 + padded, webp.length - pos));
            pos += 8 + padded;
        }
        return chunks.size() == 0 ? null : chunks.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String fourcc, byte[] payload) {
        out.write(fourcc.getBytes(java.nio.charset.StandardCharsets.US_ASCII), 0, 4);
        out.write(le(4).putInt(payload.length).array(), 0, 4);
        out.write(payload, 0, payload.length);
        if ((payload.length & 1) == 1) out.write(0);
    }

    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static byte[] int24(int value) {
        return new byte[] {(byte) value, (byte) (value >> 8), (byte) (value >> 16)};
    }
}
