/*
 * Koin definition function creating RecentSearchesValidator from the scope's
 * CustomerAccountDataSource; call-time parameters are not read.
 */
package app.di12

import datasource.CustomerAccountDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search.recent.RecentSearchesValidator

internal object RecentSearchesValidatorFactory : (Scope, ParametersHolder) -> RecentSearchesValidator {
    override fun invoke(scope: Scope, params: ParametersHolder): RecentSearchesValidator {
        return RecentSearchesValidator(scope.get<CustomerAccountDataSource>())
    }
}
