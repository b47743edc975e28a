package app.remote

import c1.k0
import giphy.api.DownloadService
import retrofit2.Response

class DownloadRepository(
    private val downloadService: DownloadService
) {

    /**
     * The Response is returned as is, so callers must check its status and body.
     */
    suspend fun downloadFile(url: String): Response<k0> {
        return downloadService.downloadFile(url)
    }

}
