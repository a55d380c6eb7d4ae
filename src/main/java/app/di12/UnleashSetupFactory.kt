/*
 * Koin definition function creating UnleashClientFactory from the scope's UnleashContext.Builder,
 * UnleashConfig.Builder, Account and ApiClient; the config builder type is the one
 * UnleashConfigBuilderFactory returns.
 */
package app.di12

import app.config.ApiClient
import dorrerio.Account
import dorrerio.UnleashClientFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnleashSetupFactory : (Scope, ParametersHolder) -> UnleashClientFactory {
    override fun invoke(scope: Scope, params: ParametersHolder): UnleashClientFactory {
        return UnleashClientFactory(scope.get<io.calvevia.UnleashContext.Builder>(), scope.get<io.calvevia.UnleashConfig.Builder>(), scope.get<Account>(), scope.get<ApiClient>())
    }
}
