/*
 * Builds SubmitRepaymentViewModel from a caller-passed card and amount, adding the service,
 * response mapper and both trackers resolved from the Koin scope.
 */
package app.di.repayment

import jaja.co.uk.domain.entity.RepaymentCard
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repayment.submit.SubmitRepaymentViewModel

object RepaymentSummaryFactory : (Scope, ParametersHolder) -> SubmitRepaymentViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SubmitRepaymentViewModel {
        // This uses the same positional order as RepaymentAmountFactory: the card first, then the
        // amount as a Double.
        val (card: RepaymentCard, repaymentAmount: Double) = params
        return SubmitRepaymentViewModel(
            service = scope.get(),
            card = card,
            amount = repaymentAmount,
            responseMapper = scope.get(),
            analyticsTracker = scope.get(),
            sessionTracker = scope.get(),
        )
    }
}
