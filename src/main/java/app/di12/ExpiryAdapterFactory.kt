package app.di12

import app.session.ExpiryProvider
import expiry.ExpiryAdapter
import parameters.ParametersHolder
import scoping.Scope

internal object ExpiryAdapterFactory : (Scope, ParametersHolder) -> ExpiryAdapter {
    override fun invoke(scope: Scope, params: ParametersHolder): ExpiryAdapter {
        // Wraps the expiry provider resolved from the scope; params are not used.
        return ExpiryAdapter(scope.get<ExpiryProvider>())
    }
}
