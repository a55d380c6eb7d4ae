/*
 * Builds BalanceTransferAddValueViewModel from two values the caller passes, plus three validators
 * and a DispatcherProvider resolved from the scope.
 */
package balancetransfer.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.balance.BalanceTransferAddValueViewModel
import app.validation.BalanceTransferAmountValidator
import app.validation.CardNumberValidator
import app.validation.CardholderNameValidator
import dispatchers.DispatcherProvider
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferValue

internal object TransferConfirmViewModelFactory : (Scope, ParametersHolder) -> BalanceTransferAddValueViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): BalanceTransferAddValueViewModel {
        // The parameter order is fixed: position 0 must be the Double balance limit and position 1
        // the BalanceTransferValue. For example, parametersOf(500.0, value) gives balanceLimit
        // 500.0. A missing or wrongly typed value makes elementAt throw.
        return BalanceTransferAddValueViewModel(
            balanceLimit = holder.elementAt(0, Double::class),
            originalValue = holder.elementAt(1, BalanceTransferValue::class),
            cardNumberValidator = scope.get<CardNumberValidator>(CardNumberValidator::class, null, null),
            amountValidator = scope.get<BalanceTransferAmountValidator>(BalanceTransferAmountValidator::class, null, null),
            cardHolderValidator = scope.get<CardholderNameValidator>(CardholderNameValidator::class, null, null),
            analyticsTracker = scope.get<DispatcherProvider>(DispatcherProvider::class, null, null)
        )
    }
}
