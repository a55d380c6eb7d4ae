/*
 * Koin factory that builds an AccountTimelineSource from the AccountStore resolved in the given
 * scope. ModuleInitializer binds this product to ItemSource.
 */
package app.di13

import datasource.AccountStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timeline2.AccountTimelineSource

object AuthViewModelFactory : Function2<Scope, ParametersHolder, AccountTimelineSource> {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AccountTimelineSource = AccountTimelineSource(
        scope.get(AccountStore::class, null, null) as AccountStore,
    )
}
