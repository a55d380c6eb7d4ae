/*
 * Forwards each OkHttp logging interceptor line to the app Logger at debug level.
 */
package app.crypto

import jaja.co.uk.util.logging.Logger
import okhttp3.logging.HttpLoggingInterceptor

class LoggerBridge : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        Logger.d(message)
    }
}
