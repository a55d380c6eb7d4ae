/*
 * Builds RepaymentAmountArgs from a card and amount passed by the caller, plus an analytics
 * tracker resolved from the Koin scope.
 */
package app.di.repayment

import app.repayment.RepaymentAmountArgs
import jaja.co.uk.domain.entity.RepaymentCard
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepaymentAmountFactory : (Scope, ParametersHolder) -> RepaymentAmountArgs {
    override fun invoke(scope: Scope, params: ParametersHolder): RepaymentAmountArgs {
        // Read by position: the card first, then the amount as a Double.
        val (repaymentCard: RepaymentCard, repaymentAmount: Double) = params
        return RepaymentAmountArgs(
            card = repaymentCard,
            amount = repaymentAmount,
            analyticsTracker = scope.get(),
        )
    }
}
