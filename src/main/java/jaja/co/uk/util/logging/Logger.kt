/*
 * Sends each message to every registered LogHandler, tagged with the calling class's simple name
 * taken from the stack trace; with no handlers registered nothing is emitted.
 */
package jaja.co.uk.util.logging

import android.os.Build
import logcore.LogHandler
import logcore.LogLevel

object Logger {
    val ANONYMOUS_SUFFIX = "(\\\$\\d+)+$".toPattern()
    val logConsumers: MutableList<LogHandler> = mutableListOf()

    fun d(message: String) = debug(message)

    fun e(message: String, throwable: Throwable?) = errorWithCause(message, throwable)

    fun log(message: String) = info(message)

    fun debug(message: String) {
        log(LogLevel.DEBUG, message, null)
    }

    @JvmStatic
    fun error(message: String) {
        errorWithCause(message, null)
    }

    @JvmStatic
    fun errorWithCause(message: String, throwable: Throwable?) {
        log(LogLevel.ERROR, message, throwable)
    }

    fun info(message: String) {
        log(LogLevel.INFO, message, null)
    }

    fun warn(message: String) {
        log(LogLevel.WARNING, message, null)
    }

    @JvmStatic
    fun log(level: LogLevel, message: String, throwable: Throwable?) {
        // Skips frames whose class is in ignoredClasses, initially just Logger; if every frame is
        // ignored, first throws NoSuchElementException.
        val caller = Throwable().stackTrace.first {
                s -> s.className !in ignoredClasses
        }
        // For a caller a.b.Foo$Bar$1 the tag becomes Foo$Bar$1, then Foo$Bar after dropping the
        // anonymous suffix, then Foo.
        val tag = caller.className.substringAfterLast('.').run {
            val matcher = ANONYMOUS_SUFFIX.matcher(this)
            if (matcher.find()) matcher.replaceAll("") else this
        }.substringBefore('$').run {
            // Tags longer than 23 characters are cut on Android versions before O, which limit tag
            // length.
            if (length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) this.substring(0, 23) else this
        }
        logConsumers.forEach { h ->
            h.log(level, tag, message, throwable)
        }
    }

    val ignoredClasses: MutableList<String> = arrayListOf(Logger::class.java.name)
}
