/*
 * Holds process-wide HTTP settings that callers must assign, and builds an OkHttp client from two
 * caller-supplied interceptors. It also deletes the two files belonging to a sticker.
 */
package app.ads

import android.content.Context
import app.sticker.convert.StickerImage
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.util.concurrent.TimeUnit

object HttpClientHelper {
    /**
     * Like the other lateinit fields here, this must be assigned before its first read, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var RETRY_DELAYS: IntArray

    lateinit var appContext: Context

    var API_BASE_URL: String? = null
    lateinit var API_KEY: String

    /**
     * File.delete returns false instead of throwing when a file is missing, and both results are
     * ignored here.
     */
    fun deleteFiles(stickerImage: StickerImage) {
        File(stickerImage.trayImageFilePath).delete()
        File(stickerImage.stickerImageFilePath).delete()
    }

    @JvmStatic
    fun createHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        headerInterceptor: Interceptor
    ): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // Interceptors run in the order they are added, so the logging interceptor sees each
            // request after the header interceptor has changed it.
            addInterceptor(headerInterceptor)
            addInterceptor(httpLoggingInterceptor)
            // Connect, read and write each get their own 60-second limit.
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
        }.build()
    }
}
