/*
 * Registers the checkout-side dependencies in a Koin module: `factory` entries build a new
 * instance each time one is requested, and `viewModel` entries are handed out through Koin's
 * Android view-model support. Every `get()` is resolved by type from the Koin graph only when the
 * enclosing definition is first instantiated.
 */
package di.checkout

import app.cashback.history.CashbackHistoryViewModel
import app.cashback.history.YearHeaders
import app.cashback.transfer.TransferCashbackViewModel
import cashback.CashbackAvailabilityViewModel
import cashback.CashbackRepository
import cashback.CashbackStateViewModel
import cashback.TransferCashbackUseCase
import app.data.DataSource
import chat.ChatRepository
import app.document.intent.ChatViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ledger.LedgerRepository

/**
 * Declaration order here doesn't matter, because no `get()` runs while the module is built.
 */
val CheckoutModule = module {
    factory { ChatRepository(get()) }
    viewModel { ChatViewModel(get(), get()) }
    viewModel {
        CashbackStateViewModel(get(), get(), get(), get())
    }
    viewModel { CashbackAvailabilityViewModel(get(), get(), get()) }
    viewModel {
        CashbackHistoryViewModel(get(), get(), get(), get(), get())
    }
    viewModel {
        TransferCashbackViewModel(get(), get(), get(), get())
    }
    factory { YearHeaders() }
    factory { TransferCashbackUseCase(get()) }
    // As a factory, each view model that asks for `CashbackRepository` receives its own instance.
    factory { CashbackRepository(get()) }
    factory { LedgerRepository(get()) }
    // The history's data source has no member the view model calls.
    factory<DataSource> { object : DataSource {} }
}
