/*
 * Holds the Koin definition lambda that builds a confirm-email interactor from an
 * AccountTimelineDataSource and a ContactService, both resolved from the requesting scope.
 */
package app.di19

import app.contact.ContactService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import datasource.AccountTimelineDataSource
import usecase.asdasso.ConfirmEmailPartnerProfileInteractorImpl as ConfirmEmailInteractor

internal object RepositoryFactory {
    /**
     * The ContactService lookup fails if no module in that scope defines it.
     */
    val instance: (Scope, ParametersHolder) -> ConfirmEmailInteractor = { scope, _ ->
        ConfirmEmailInteractor(
            scope.get<AccountTimelineDataSource>(),
            scope.get<ContactService>()
        )
    }
}
