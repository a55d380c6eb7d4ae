/*
 * Adds a LogHandler to Logger's shared consumer list, logs at three levels and checks each line's
 * level, tag, message and throwable message.
 */
package jaja.co.uk.util.logging

import logcore.LogHandler
import logcore.LogLevel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoggerTest {
    private val lines = mutableListOf<String>()
    /**
     * Writes each call as "level tag message throwable-message"; with no throwable the last part
     * is the text "null".
     */
    private val handler = object : LogHandler {
        override fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
            lines += "$level $tag $message ${throwable?.message}"
        }
    }

    @After
    fun removeHandler() {
        // logConsumers belongs to Logger itself, not to this test instance, so the handler is
        // removed to keep it out of later tests.
        Logger.logConsumers.remove(handler)
    }

    @Test
    fun tagsWithTheCallingClassAndSendsToEveryHandler() {
        Logger.logConsumers.add(handler)
        // Logged from inside a Runnable, yet the tag expected below is still LoggerTest, the class
        // that wrote the lambda.
        Runnable { Logger.d("from a lambda") }.run()
        Logger.e("failed", IllegalStateException("boom"))
        Logger.log(LogLevel.WARNING, "warned", null)
        assertEquals(
            listOf(
                "DEBUG LoggerTest from a lambda null",
                "ERROR LoggerTest failed boom",
                "WARNING LoggerTest warned null",
            ),
            lines
        )
    }
}
