package crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Sends caught failures to Crashlytics as non-fatal reports. */
class CrashReporter private constructor() {

    fun report(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /** Adds a line to the log that the next crash report carries. */
    fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun get(): CrashReporter = instance
    }
}
