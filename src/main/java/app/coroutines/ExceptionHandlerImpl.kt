package app.coroutines

import jaja.co.uk.util.logging.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Logs what a coroutine of the long-lived scope throws, so one failure does not end the others. */
class ExceptionHandlerImpl(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.errorWithCause("Uncaught coroutine exception", exception)
    }
}
