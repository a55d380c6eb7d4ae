package crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Sends caught failures to Crashlytics as non-fatal reports. */
class CrashReporter private constructor() {

    fun report(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun get(): CrashReporter = instance
    }
}
