/*
 * Turns bitmaps into a GIF stream. The first addFrame writes the header, palette and loop block.
 * Every frame then adds a delay block, a descriptor and LZW data, and finish closes the file. All
 * frames share the first frame's size and a 216-colour cube.
 */
package app.sticker.convert

import android.graphics.Bitmap
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Writes frames as an animated GIF89a into the file: the fallback when the WebP encoder fails.
 * Colours map onto a fixed 6x6x6 palette; each frame is LZW-compressed.
 */
class AnimatedGifEncoder(file: File) {
    /**
     * frameDelay is in milliseconds and is written in hundredths, so 100 becomes 10; loopCount,
     * where 0 means repeat forever, is read only when the first frame writes the header.
     */
    class Settings(var loopCount: Int = 0, var frameDelay: Int = 100)

    val settings = Settings()

    private val out: OutputStream = BufferedOutputStream(FileOutputStream(file))
    private var width = 0
    private var height = 0

    /** Adds one frame shown for settings.frameDelay ms; a null bitmap is skipped. */
    fun addFrame(bitmap: Bitmap?) {
        if (bitmap == null) return
        if (width == 0) {
            width = bitmap.width
            height = bitmap.height
            out.write("GIF89a".toByteArray())
            writeShort(width); writeShort(height)
            out.write(0xF7); out.write(0); out.write(0) // global table of 256 colours
            for (i in 0 until 256) {
                // Index i splits into base-6 digits scaled by 51: i = 215 gives 5,5,5, that is
                // 255,255,255; indices 216 to 255 stay black.
                val c = if (i < 216) intArrayOf(i / 36, i / 6 % 6, i % 6).map { it * 51 } else listOf(0, 0, 0)
                c.forEach { out.write(it) }
            }
            out.write(byteArrayOf(0x21, 0xFF.toByte(), 11) + "NETSCAPE2.0".toByteArray() + byteArrayOf(3, 1))
            writeShort(settings.loopCount); out.write(0)
        }
        out.write(byteArrayOf(0x21, 0xF9.toByte(), 4, 0))
        writeShort(settings.frameDelay / 10); out.write(0); out.write(0)
        out.write(0x2C); writeShort(0); writeShort(0); writeShort(width); writeShort(height); out.write(0)
        val pixels = IntArray(width * height)
        val scaled = if (bitmap.width == width && bitmap.height == height) bitmap
        else Bitmap.createScaledBitmap(bitmap, width, height, true)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        writeLzw(pixels.map { p ->
            val r = ((p shr 16 and 0xFF) * 5 + 127) / 255
            val g = ((p shr 8 and 0xFF) * 5 + 127) / 255
            val b = ((p and 0xFF) * 5 + 127) / 255
            r * 36 + g * 6 + b
        })
    }

    @Throws(IOException::class)
    fun finish() {
        // Writes the trailer; without this call the file has no end and the stream stays open.
        out.write(0x3B)
        out.close()
    }

    private fun writeShort(value: Int) {
        out.write(value and 0xFF)
        out.write(value shr 8 and 0xFF)
    }

    private fun writeLzw(indices: List<Int>) {
        val data = ByteArrayOutputStream()
        val table = HashMap<Int, Int>()
        // With an 8-bit minimum code size, 256 is the clear code and 257 the end code, so new
        // entries start at 258 with 9-bit codes.
        var next = 258
        var codeSize = 9
        var bits = 0
        var bitCount = 0
        fun emit(code: Int) {
            bits = bits or (code shl bitCount)
            bitCount += codeSize
            while (bitCount >= 8) {
                data.write(bits and 0xFF)
                bits = bits ushr 8
                bitCount -= 8
            }
            // The code width grows once next reaches 2^codeSize, e.g. to 10 bits at 512, and stops
            // at 12.
            if (next >= (1 shl codeSize) && codeSize < 12) codeSize++
        }
        emit(256)
        var prefix = indices[0]
        for (i in 1 until indices.size) {
            // Packs the prefix code and the next 8-bit index into one table key.
            val key = (prefix shl 8) or indices[i]
            val code = table[key]
            if (code != null) {
                prefix = code
                continue
            }
            emit(prefix)
            if (next < 4096) {
                table[key] = next++
            } else {
                emit(256)
                table.clear()
                next = 258
                codeSize = 9
            }
            prefix = indices[i]
        }
        emit(prefix)
        emit(257)
        if (bitCount > 0) data.write(bits and 0xFF)
        out.write(8)
        val bytes = data.toByteArray()
        // Data goes out in length-prefixed sub-blocks of at most 255 bytes, so 600 bytes become
        // 255, 255 and 90.
        for (start in bytes.indices step 255) {
            val len = minOf(255, bytes.size - start)
            out.write(len)
            out.write(bytes, start, len)
        }
        out.write(0)
    }
}
