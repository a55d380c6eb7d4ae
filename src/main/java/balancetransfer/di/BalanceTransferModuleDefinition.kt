/*
 * Registers four balance-transfer view models with Koin by building each BeanDefinition directly,
 * which needs the internal API opted into here. Each definition uses the root scope qualifier, has
 * no name qualifier and no secondary types, and points at a factory object from this package.
 * Kind.Factory together with FactoryInstanceFactory gives a new instance on every lookup.
 */
@file:OptIn(KoinInternalApi::class)

package balancetransfer.di

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import app.balance.BalanceTransferAddValueViewModel
import app.balancetransfer.confirmation.SubmitBalanceTransferViewModel
import app.balancetransfer2.BalanceTransferOffersViewModel
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferViewModel

// Registers each view model as a factory definition in the root scope.
internal object BalanceTransferModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), BalanceTransferViewModel::class, null, BalanceTransferViewModelFactory, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), BalanceTransferOffersViewModel::class, null, PaymentSummaryViewModelFactory, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), SubmitBalanceTransferViewModel::class, null, TransferReviewViewModelFactory, Kind.Factory)))
        // Unlike the other three, this factory reads two positional parameters, so callers must
        // pass them when requesting BalanceTransferAddValueViewModel.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), BalanceTransferAddValueViewModel::class, null, TransferConfirmViewModelFactory, Kind.Factory)))
    }
}
