/*
 * Builds an AsyncRunner by passing the scope's Gson binding as the named argument gson.
 */
package app.di29

import dispatch.AsyncRunner
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SessionServiceDefinition : Function2<Scope, ParametersHolder, AsyncRunner> {
    override fun invoke(scope: Scope, params: ParametersHolder): AsyncRunner {
        // Naming the argument keeps this call correct even if the constructor's parameters are
        // reordered.
        return AsyncRunner(gson = scope.get())
    }

    companion object {
        val instance = SessionServiceDefinition()
    }
}
