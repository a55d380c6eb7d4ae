/*
 * Koin definition function that exposes the scope's ListSearchSource as SearchSource instead of
 * constructing anything, so both types yield whatever instance the ListSearchSource definition
 * gives.
 */
package app.di12

import app.lookup.ListSearchSource
import app.lookup.SearchSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchSourceFactory : (Scope, ParametersHolder) -> SearchSource {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchSource {
        return scope.get<ListSearchSource>()
    }
}
