/*
 * Koin definition function adapting the scope's ExpiryProvider into a new ExpiryAdapter;
 * resolution parameters are ignored.
 */
package app.di12

import app.session.ExpiryProvider
import expiry.ExpiryAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExpiryAdapterFactory : (Scope, ParametersHolder) -> ExpiryAdapter {
    override fun invoke(scope: Scope, params: ParametersHolder): ExpiryAdapter {
        return ExpiryAdapter(scope.get<ExpiryProvider>())
    }
}
