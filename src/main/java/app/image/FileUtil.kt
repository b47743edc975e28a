/*
 * Small file-system helpers built on java.io: closing several resources while ignoring their
 * IOExceptions, copying one file to another through NIO channels, creating directories, and
 * choosing an app-specific storage directory. copyFile and getFileDir both call ensureDirectory
 * and then isExistingDirectory, so a parent or root directory is created before it is used.
 * getFileDir needs HttpClientHelper.appContext to be set beforehand, or the !! check throws.
 */
package app.image

import androidx.core.content.ContextCompat
import app.ads.HttpClientHelper
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

object FileUtil {
    fun closeAll(vararg closeables: Closeable?) {
        for (closeable in closeables) {
            // Null entries are skipped, so callers can pass resources that were never opened.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ignore: IOException) {
                    // ignore
                }
            }
        }
    }
    fun copyFile(src: File, dst: File): Boolean {
        var input: FileInputStream? = null
        var output: FileOutputStream? = null
        var inChannel: FileChannel? = null
        var outChannel: FileChannel? = null
        var copied = false
        try {
            ensureDirectory(dst.parentFile)
            if (isExistingDirectory(dst.parentFile) && (!dst.exists() || !dst.isFile)) {
                dst.createNewFile()
            }
            // If the source is missing or is not a regular file, nothing is opened and the method
            // returns false.
            if (src.exists() && src.isFile) {
                input = src.inputStream()
                output = dst.outputStream()
                inChannel = input.channel
                outChannel = output.channel
                // Transfers from position 0 for the full source size in one call; copied becomes
                // true only if nothing has thrown up to here, since any exception skips straight
                // to the close step.
                outChannel.transferFrom(inChannel, 0L, inChannel.size())
                copied = true
            }
        } catch (e: Exception) {
        } finally {
            closeAll(inChannel, outChannel, input, output)
        }
        return copied
    }
    fun ensureDirectory(dir: File?): Boolean {
        // Returns true for an existing directory or after a successful mkdirs; null gives false.
        return dir != null && (dir.exists() && dir.isDirectory || dir.mkdirs())
    }
    fun getFileDir(dirName: String): File {
        val context = HttpClientHelper.appContext!!
        var dirs: Array<File>? = null
        try {
            dirs = ContextCompat.getExternalFilesDirs(context, null)
        } catch (t: Throwable) {
        }
        var rootDir: File
        if (dirs != null && dirs.isNotEmpty()) {
            rootDir = dirs[0]
            ensureDirectory(rootDir)
            // Falls back to internal storage when the first external directory cannot be created
            // or used.
            if (!isExistingDirectory(rootDir)) {
                rootDir = context.filesDir
                ensureDirectory(rootDir)
            }
        } else {
            rootDir = context.filesDir
            ensureDirectory(rootDir)
        }
        val childDir = File(rootDir, dirName)
        ensureDirectory(childDir)
        return childDir
    }
    fun isExistingDirectory(dir: File?): Boolean {
        return dir != null && dir.exists() && dir.isDirectory
    }
}
