/*
 * Signs a request with an HMAC-SHA256 Authorization header built from an X-Date timestamp and the
 * request line. decorate first picks a clock offset from the time source, then formats the shifted
 * time as an HTTP-style GMT date. It signs that date and the request line with the MessageSigner,
 * and finally writes the Access-token, Authorization and X-Date headers onto a copy of the
 * request.
 */
package interceptors

import app.crypto.MessageSigner
import jaja.co.uk.util.logging.Logger
import okhttp3.Request
import time.Clock
import timing.TimeSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class HmacRequestSigner(
    val settings: MessageSigner,
    val clock: Clock,
    val deviceOffset: TimeSource,
    val hmacUsername: String
) : RequestDecorator {

    override fun decorate(request: Request, accessToken: String): Request {

        // The offset is applied only when its absolute value is between one second and one day,
        // inclusive. For example, an offset of 500 ms or of two days gives 0, while -5000 ms moves
        // the timestamp five seconds earlier.
        val deviceOffset2 =
            if (Math.abs(deviceOffset.elapsedMillis())
                in minOffsetMillis..maxOffsetMillis
            ) {
                Logger.debug("Offsetting request timestamp by ${deviceOffset.elapsedMillis()} milliseconds")
                deviceOffset.elapsedMillis()
            } else {
                Logger.debug("Device offset out of bounds - not offsetting device time")
                0L
            }

        val date = Date.from(clock.now().plusMillis(deviceOffset2))

        // A new formatter is built on every call with a fixed US locale and GMT zone, so day and
        // month names stay in English whatever the device settings are.
        val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        val xDate = "${format.format(date)} GMT"

        val requestBuilder = request.newBuilder()

        requestBuilder.header("Access-token", accessToken)

        val httpUrl = request.url

        val path = httpUrl.encodedPath

        // The signed text must match the list in headers="x-date request-line", in that order. For
        // a GET of /v1/items it becomes "x-date: <date>\nGET /v1/items HTTP/1.1". encodedPath
        // leaves out the query string.
        val stringBuilder2 = StringBuilder().run {
            append("x-date: ")
            append(xDate)
            append("\n")
            append(request.method)
            append(" ")
            append(path)
            append(" HTTP/1.1")
            toString()
        }

        // Signature over the x-date and request-line headers
        val signed = settings.sign(stringBuilder2)

        requestBuilder.header(
            "Authorization",
            "hmac username=\"${hmacUsername}\", algorithm=\"hmac-sha256\", headers=\"x-date request-line\", signature=\"$signed\""
        )

        // X-Date carries the exact string that was signed, so the receiver can rebuild the same
        // signing text.
        requestBuilder.header("X-Date", xDate)
        return requestBuilder.build()
    }

    /**
     * Bounds in milliseconds: minOffsetMillis is 1000 and maxOffsetMillis is 86,400,000.
     */
    companion object {

        @JvmStatic
        val maxOffsetMillis = 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds

        @JvmStatic
        val minOffsetMillis = 1.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    }
}
