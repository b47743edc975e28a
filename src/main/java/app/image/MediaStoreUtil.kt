/*
 * Helpers for the Android media store: reading the file-path data column for a content URI, and
 * copying a local file into the public Downloads location. saveToDownloads picks its destination
 * URI by API level, streams the file through the content resolver, and deletes the destination
 * entry if any step throws.
 */
package app.image

import app.logging.Logger
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream

object MediaStoreUtil {
    fun getPathFromUri(context: Context, contentUri: Uri?, selection: String?, selectionArgs: Array<String>?): String {
        var cursor: Cursor? = null
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        var path = ""
        try {
            // A null contentUri, a missing column or any query failure is caught, so the method
            // returns an empty string for every failure and also when the cursor has no rows.
            cursor = context.contentResolver.query(contentUri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(projection[0])
                path = cursor.getString(columnIndex)
            }
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }
        return path
    }

    fun saveToDownloads(context: Context, values: ContentValues, file: File) {
        var uri: Uri? = null
        val contentResolver = context.contentResolver
        try {
            // From Android Q the entry is inserted into MediaStore.Downloads with the caller's
            // values; earlier versions build a FileProvider URI under a fixed authority for a
            // same-named file in the public Downloads directory, and grant this package read and
            // write access to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            } else {
                val authority = "com.zenranor.id.sticker.provider"
                val downloadDestPublicFile = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
                val newFile = File(downloadDestPublicFile.absolutePath, file.name)
                uri = FileProvider.getUriForFile(context, authority, newFile)
                context.grantUriPermission(
                    context.packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            if (uri == null) return
            val outputStream = contentResolver.openOutputStream(uri)
            outputStream.use { out ->
                val buffer = ByteArray(1024)
                BufferedInputStream(FileInputStream(file.absoluteFile)).use { fis ->
                    var length: Int
                    // Copies in 1 KiB chunks; the null-safe calls skip writing when
                    // openOutputStream returned null.
                    while (fis.read(buffer, 0, buffer.size).also { length = it } != -1) {
                        out?.write(buffer, 0, length)
                    }
                    out?.flush()
                }
            }
        } catch (ex: Exception) {
            Logger.logError("saveSticker error: $ex")
            //remove en error
            uri?.let { contentResolver.delete(it, null, null) }
        }
    }

}
