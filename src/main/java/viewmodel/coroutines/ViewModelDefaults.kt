/*
 * Supplies the default errorReporter, which logs each throwable through Logger under a fixed
 * message.
 */
package viewmodel.coroutines

import jaja.co.uk.util.logging.Logger

object ViewModelDefaults {
    val DefaultErrorHandler = DefaultErrorReporter

    object DefaultErrorReporter : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Logger.errorWithCause("Default coroutine exception handler", throwable)
        }
    }
}
