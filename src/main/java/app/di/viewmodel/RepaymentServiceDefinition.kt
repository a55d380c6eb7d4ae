package app.di.viewmodel

import app.customer.LatestSource
import confirmemail.ConfirmEmailViewModel as RepaymentService
import analytics.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepaymentServiceDefinition : Function2<Scope, ParametersHolder, RepaymentService> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RepaymentService {
        // Types come from the reified get calls; constructor order is source first, then tracker.
        return RepaymentService(
            scope.get<LatestSource>(),
            scope.get<AnalyticsTracker>()
        )
    }
}
