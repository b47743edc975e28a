package app.remote

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ResponseBody
import giphy.api.DownloadService
import retrofit2.Response

class DownloadRepository(
    private val downloadService: DownloadService
) {

    /**
     * The Response is returned as is, so callers must check its status and body.
     */
    suspend fun download(url: String): Response<ResponseBody> {
        return downloadService.downloadFile(url)
    }

    companion object {
        /** The download host: the sticker.download.baseUrl setting, else its default. */
        @JvmStatic
        val baseUrl: String
            get() = System.getProperty("sticker.download.baseUrl", "https://downloads.example/")

        /** A path relative to the download host becomes the full URL that a download fetches; a full URL stays. */
        @JvmStatic
        fun fullUrl(path: String): String = baseUrl.toHttpUrl().resolve(path)?.toString() ?: path
    }
}
