/*
 * Registers the transaction screens' two view models and two helper factories on a Koin module,
 * using the shared factory lambdas.
 */
package app.transaction.di

import quameTec.GoGreenViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import app.statement.history.StatementGrouper
import app.statement.history.DradaLioViewModel
import dradalio.EmptyMarker

object TransactionModuleDefinition : (Module) -> Unit {

    override fun invoke(module: Module) {
        // viewModel registrations tie each instance to the lifecycle of the screen that requests
        // it.
        module.viewModel<DradaLioViewModel>(
            definition = transactionDetailsViewModelFactory,
        )
        module.viewModel<GoGreenViewModel>(definition = receiptsViewModelFactory)
        // factory registrations make a new instance on every request.
        module.factory<StatementGrouper>(definition = receiptsStoreFactory)
        module.factory<EmptyMarker>(definition = historyStoreFactory)
    }
}
