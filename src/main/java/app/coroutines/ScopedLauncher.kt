/*
 * Launches coroutines on the IO dispatcher, either as children of the given scope or, when
 * forever, under one lazily built context of the IO dispatcher, a SupervisorJob and an exception
 * handler.
 */
package app.coroutines

import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.lazy

class ScopedLauncher(private val dispatchers: DispatcherProvider) {

    private val exceptionHandler = lazy { ExceptionHandlerImpl(CoroutineExceptionHandler.Key) }

    private val scope = lazy {
        CoroutineScope(dispatchers.io() + SupervisorJob() + exceptionHandler.value)
    }

    fun launch(
        scope: CoroutineScope,
        isForever: Boolean,
        function: suspend CoroutineScope.() -> Unit
    ): Job {
        val dispatcher = if (isForever) {
            // Supervisor scope: a child failing does not cancel the others
            this.scope.value.coroutineContext
        } else {
            dispatchers.io()
        }

        // A forever launch takes the shared SupervisorJob as its parent, so cancelling the passed
        // scope does not cancel it; otherwise only the dispatcher changes and the passed scope's
        // Job stays the parent.
        return scope.launch(context = dispatcher, block = function)
    }
}
