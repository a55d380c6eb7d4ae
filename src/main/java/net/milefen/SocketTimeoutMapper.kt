/*
 * Turns a failure into a more descriptive one. When the innermost cause is a
 * SocketTimeoutException, it returns a WrappedSocketTimeoutException whose message names the
 * request URL and its socket timeout. In that case the original throwable is kept as the cause.
 * Anything else, null included, is returned unchanged.
 */
package net.milefen

import androidx.compose.material3.j1_2
import app.http.model.RequestData
import app.http.timeout.HttpTimeoutCapability
import app.http.timeout.RequestTimeouts
import java.net.SocketTimeoutException

class SocketTimeoutMapper(private val request: RequestData) : Function1<Throwable?, Throwable?> {
    override fun invoke(cause: Throwable?): Throwable? {
        // Walk down to the root cause
        var socketTimeoutException = cause
        // The walk stops at the first throwable whose cause is null, so a lone exception counts as
        // its own root.
        while (socketTimeoutException?.cause != null) {
            socketTimeoutException = socketTimeoutException?.cause
        }
        if (socketTimeoutException is SocketTimeoutException) {
            val httpTimeoutCapability = HttpTimeoutCapability.key
            val builder = StringBuilder("Socket timeout has expired [url=").append(request.url)
                .append(", socket_timeout=")
            val config = RequestTimeouts.Key
            val configConfig = request.getTypeInfo() as RequestTimeouts.Config?
            val socketTimeoutMillis: Any = configConfig?.socketTimeoutMillis ?: "unknown"
            val strFormat = j1_2.c(builder, socketTimeoutMillis, "] ms")
            return WrappedSocketTimeoutException(strFormat, cause)
        }
        return cause
    }
}
