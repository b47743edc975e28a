/*
 * Searches a remote GIF source and saves chosen results as local .gif files. searchImages hands
 * its arguments straight to the Giphy data source. downloadSearchedImage fetches the image's
 * original URL, builds a path in the sticker_tmp_asset directory, and streams the body into it
 * through writeResponseBodyToFile inside handleResponse.
 */
package app.ads.loader

import app.remote.DownloadRepository
import app.remote.GiphyConfig
import app.remote.giphy.GiphyDataSource
import app.remote.giphy.GiphyInitializer
import app.image.FileUtil
import app.image.handleResponse
import app.image.uniqueName
import com.zenranor.id.sticker.data.remote.entities.SearchedImage
import com.zenranor.id.sticker.data.remote.entities.SearchedImageResult
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class SearchGifRepository(
    firebaseRemoteConfigDataSource: GiphyConfig,
    giphyInitializer: GiphyInitializer,
    private val giphyDataSource: GiphyDataSource,
    private val downloadDataSource: DownloadRepository
) {

    suspend fun searchImages(
        userId: String,
        query: String,
        limit: Int,
        offset: Int
    ): SearchedImageResult {
        // The limit and offset arguments reach the data source unchanged, so any paging rules
        // belong to it.
        return giphyDataSource.search(userId, query, limit, offset)
    }

    /**
     * Returns the file; after a failed write no file is left there. Each call picks a new
     * uniqueName() file under sticker_tmp_asset.
     */
    suspend fun downloadSearchedImage(image: SearchedImage): File {
        val responseBody = downloadDataSource.download(image.originalUrl)
        val filePath = FileUtil.getFileDir("sticker_tmp_asset").toString()
        val file = File(filePath, uniqueName() + ".gif")
        responseBody.handleResponse {
            writeResponseBodyToFile(it, file.absolutePath)
        }
        return file
    }

    // Copies the body into the file at the given path; failures are swallowed and the input is always closed.
    private fun writeResponseBodyToFile(body: ResponseBody, path: String) {
        var inputStream: InputStream? = null
        try {
            inputStream = body.byteStream()
            // The use block closes the output stream even when a write throws, so the catch below
            // deletes a file that is already closed.
            FileOutputStream(path).use { outputStream ->
                val buffer = ByteArray(4096)
                while (true) {
                    // Each read returns up to 4096 bytes, so a 10,000-byte body takes three passes
                    // writing 4096, 4096 and 1808 bytes.
                    val read = inputStream.read(buffer)
                    // A value of -1 marks the end of the stream; only the count returned is
                    // written, so stale buffer bytes never reach the file.
                    if (read == -1) break
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
            }
        } catch (e: Exception) {
            File(path).delete()
        } finally {
            inputStream?.close()
        }
    }
}
