/*
 * Koin definition function building RecentSearchGrouper around the RecentSearchFilter resolved
 * from the scope; parameters are ignored.
 */
package app.di12

import app.search3.RecentSearchFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search.recent.RecentSearchGrouper

internal object RecentSearchGrouperFactory : (Scope, ParametersHolder) -> RecentSearchGrouper {
    override fun invoke(scope: Scope, params: ParametersHolder): RecentSearchGrouper {
        return RecentSearchGrouper(scope.get<RecentSearchFilter>())
    }
}
