/*
 * Holds the Koin definition lambda that builds a new refresh-profile interactor from a
 * DirectDebitApi and an AccountTimelineDataSource looked up in the requesting scope.
 */
package app.di19

import app.auth3.DirectDebitApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import datasource.AccountTimelineDataSource
import usecase.partnersso.RefreshPartnerProfileInteractorImpl as RefreshProfileInteractor

internal object PaymentsServiceFactory {
    /**
     * Any Koin parameters passed by the caller are ignored.
     */
    val instance: (Scope, ParametersHolder) -> RefreshProfileInteractor = { scope, _ ->
        RefreshProfileInteractor(
            scope.get<DirectDebitApi>(),
            scope.get<AccountTimelineDataSource>()
        )
    }
}
