package app.remote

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

}
