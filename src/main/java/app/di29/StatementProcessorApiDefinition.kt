/*
 * Produces the StatementApi proxy from the Retrofit instance bound under the qualifier
 * "statement-processor". CardRepositoryFactoryDefinition consumes this type.
 */
package app.di29

import app.network.service.StatementApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class StatementProcessorApiDefinition : Function2<Scope, ParametersHolder, StatementApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): StatementApi {
        // The lookup throws if no Retrofit carries exactly this name.
        return scope.get<Retrofit>(named("statement-processor"))
            .create(StatementApi::class.java)
    }

    companion object {
        val instance = StatementProcessorApiDefinition()
    }
}
