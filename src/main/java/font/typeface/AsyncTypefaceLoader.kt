package font.typeface

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Holds the [AsyncTypefaceCache] and a supervised coroutine scope whose uncaught
 * exceptions are ignored.
 */
internal class AsyncTypefaceLoader(
    private val asyncTypefaceCache: AsyncTypefaceCache
) {
    /**
     * Exception handler that ignores every uncaught exception.
     */
    private object NoOpCoroutineExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Uncaught failures from font loading are swallowed here, so they are dropped rather than
         * crashing the app.
         */
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) { /* don't crash */ }
    }

    /**
     * Looking up Job in an empty context gives null, so this supervisor has no parent; one failed
     * child never cancels the others.
     */
    private val scope = CoroutineScope(EmptyCoroutineContext +
        NoOpCoroutineExceptionHandler +
        // override a parent job from coroutineContext
        SupervisorJob(EmptyCoroutineContext[Job]))
}
