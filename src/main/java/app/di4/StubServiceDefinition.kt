/*
 * Koin factory returning a new PendingQueue per request, with no dependencies taken from the
 * scope.
 */
package app.di4

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import googlepay.PendingQueue

object StubServiceDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val actual = PendingQueue()
        return actual
    }
}
