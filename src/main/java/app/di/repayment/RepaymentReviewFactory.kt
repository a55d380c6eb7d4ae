/*
 * Builds BankTransferInformationViewModel with four dependencies resolved from the Koin scope by
 * type, and uses no caller parameters.
 */
package app.di.repayment

import app.brand.BankTransferInformationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepaymentReviewFactory : (Scope, ParametersHolder) -> BankTransferInformationViewModel {
    /**
     * Named arguments make the order of the get() calls irrelevant.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BankTransferInformationViewModel = BankTransferInformationViewModel(
        chatEventLogger = scope.get(),
        reviewRepository = scope.get(),
        analyticsTracker = scope.get(),
        consentManager = scope.get(),
    )
}
