package start

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Gives the test JVM the default uncaught-exception handler a plain JVM behaves as if it had: print
 * the exception. Crashlytics, started with the Application by some tests, wraps the handler it finds
 * and, finding none, ends the JVM on the next uncaught exception of any later test.
 */
class UncaughtExceptionPrinter : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.print("Exception in thread \"${thread.name}\" ")
            error.printStackTrace()
        }
    }
}
