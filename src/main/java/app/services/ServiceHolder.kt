package app.services

import android.util.Log
import crash.CrashReporter
import logcore.LogHandler
import logcore.LogLevel

/**
 * The Logger's consumer set up at start: every message goes to logcat, and errors that carry a
 * throwable are reported to the crash reporter.
 */
class ServiceHolder(private val crashReporter: CrashReporter) : LogHandler {

    /** Logger skips this class when it looks for the calling site of a message. */
    val ignoredClass: String = ServiceHolder::class.java.name

    override fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        val priority = when (level) {
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARNING -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
        }
        Log.println(priority, tag, if (throwable == null) message else message + '\n' + Log.getStackTraceString(throwable))
        if (level == LogLevel.ERROR && throwable != null) {
            crashReporter.report(throwable)
        }
    }
}
