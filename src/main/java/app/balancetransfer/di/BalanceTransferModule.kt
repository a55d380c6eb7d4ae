/*
 * Koin module that registers two view models through their factory objects and provides
 * CardsAnalyticsTracker.
 */
package app.balancetransfer.di

import app.cards.CardsAnalyticsTracker
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object BalanceTransferModule {
    private object BalanceTransferModuleDefinition : (Module) -> Unit {
        override fun invoke(module: Module) {
            module.viewModel(definition = ConfirmBalanceTransferViewModelFactory)
            module.viewModel(definition = BalanceTransferViewModelFactory)
            // A factory definition builds a new tracker on each injection. get() resolves its
            // single constructor argument from the graph.
            module.factory { CardsAnalyticsTracker(get()) }
        }
    }

    val module = module(moduleDeclaration = BalanceTransferModuleDefinition)
}
