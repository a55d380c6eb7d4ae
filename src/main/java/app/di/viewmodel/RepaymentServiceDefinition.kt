/*
 * Koin factory definition that builds a ConfirmEmailViewModel from the scope's LatestSource and
 * AnalyticsTracker bindings, ignoring any parameters passed by the caller.
 */
package app.di.viewmodel

import app.customer.LatestSource
import confirmemail.ConfirmEmailViewModel
import analytics.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepaymentServiceDefinition : Function2<Scope, ParametersHolder, ConfirmEmailViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConfirmEmailViewModel {
        return ConfirmEmailViewModel(
            scope.get<LatestSource>(),
            scope.get<AnalyticsTracker>()
        )
    }
}
