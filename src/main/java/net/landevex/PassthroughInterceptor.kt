package net.landevex

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * An [Interceptor] that simply proceeds with the chain's request unchanged.
 */
object PassthroughInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Forwards the request unmodified; an IOException from the chain reaches the caller.
        return chain.proceed(chain.request())
    }
}
