package balancetransfer.di

import app.balance.BalanceTransferAddValueViewModel
import app.validation.BalanceTransferAmountValidator
import app.validation.CardNumberValidator
import app.validation.CardholderNameValidator
import analytics.AnalyticsTracker
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferValue

internal object TransferConfirmViewModelFactory : (qb0.d_2, nb0.a_2) -> BalanceTransferAddValueViewModel {
    override fun invoke(scope: qb0.d_2, holder: nb0.a_2): BalanceTransferAddValueViewModel {
        // Position 0 of holder must be the Double validationThreshold and position 1 the
        // BalanceTransferValue, so callers must pass them in that order.
        return BalanceTransferAddValueViewModel(
            validationThreshold = holder.a(0, Double::class),
            balanceTransferValue = holder.a(1, BalanceTransferValue::class),
            cardNumberValidator = scope.a(null, CardNumberValidator::class, null),
            amountValidator = scope.a(null, BalanceTransferAmountValidator::class, null),
            cardHolderValidator = scope.a(null, CardholderNameValidator::class, null),
            analyticsTracker = scope.a(null, AnalyticsTracker::class, null)
        )
    }
}
