/*
 * Builds an AsyncRunner around the scope's Gson binding. SessionServiceDefinition builds the same
 * type the same way.
 */
package app.di29

import dispatch.AsyncRunner
import com.google.gson.Gson
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GsonClientDefinition : Function2<Scope, ParametersHolder, AsyncRunner> {
    override fun invoke(scope: Scope, params: ParametersHolder): AsyncRunner {
        val gson = scope.get<Gson>()
        return AsyncRunner(gson)
    }

    companion object {
        val instance = GsonClientDefinition()
    }
}
