/*
 * Base view model that gives subclasses a main scope and an io scope. Both scopes share one
 * SupervisorJob and one exception handler, which forwards uncaught failures to errorReporter.
 * invokeCall runs a block in the main scope's context and turns its outcome into a Result.
 * onCleared cancels both scopes.
 */
package viewmodel.coroutines

import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import app.result.Result

abstract class CommonViewModel @JvmOverloads constructor(
        dispatchers: DispatcherProvider,
        val errorReporter: (Throwable) -> Unit = ViewModelDefaults.DefaultErrorHandler
    ) : ViewModel() {
    /**
     * A child failure does not cancel its siblings. Because both scopes hold this job, cancelling
     * either scope stops the coroutines in both.
     */
    val supervisorJob: CompletableJob = SupervisorJob()

    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            errorReporter(exception)
        }
    }

    val mainScope = CoroutineScope(dispatchers.main() + supervisorJob + exceptionHandler)
    val ioScope = CoroutineScope(dispatchers.io() + supervisorJob + exceptionHandler)

    /**
     * Running in mainScope's context puts the block on the main dispatcher under supervisorJob, so
     * clearing the view model cancels it.
     */
    suspend fun <T> invokeCall(block: suspend () -> T): Result<Throwable, T> =
        withContext(mainScope.coroutineContext) {
            try {
                Result.Success(block())
            } catch (cancellation: CancellationException) {
                // Rethrown so that cancellation propagates instead of becoming a Failure.
                throw cancellation
            } catch (throwable: Throwable) {
                // Exceptions caught here never reach exceptionHandler, so they are reported
                // explicitly.
                errorReporter(throwable)
                Result.Failure(throwable)
            }
        }

    override fun onCleared() {
        mainScope.cancel()
        ioScope.cancel()
    }
}
