/*
 * Builds a StatementImpl from the scope's StatementApi and AsyncRunner bindings, ignoring params.
 * The StatementApi type is what StatementProcessorApiDefinition produces.
 */
package app.di29

import app.api.impl.StatementImpl
import dispatch.AsyncRunner
import app.network.service.StatementApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CardRepositoryFactoryDefinition : Function2<Scope, ParametersHolder, StatementImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): StatementImpl {
        // A missing binding for either type makes get throw, so no StatementImpl is created.
        val statementApi = scope.get<StatementApi>()
        val dispatcher = scope.get<AsyncRunner>()
        return StatementImpl(statementApi, dispatcher)
    }

    companion object {
        val instance = CardRepositoryFactoryDefinition()
    }
}
