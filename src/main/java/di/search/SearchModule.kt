package di.search

import account.AccountViewModel
import app.card.declaration.AddCardholderDeclarationViewModel
import app.cardholder.AddCardholderViewModel
import app.cardholder2.CardholderViewModel
import app.cardholder2.RegionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each viewModel entry builds one instance per ViewModelStoreOwner; get() resolves each argument
 * by its parameter type when that instance is created.
 */
val SearchModule = module {
    viewModel {
        AddCardholderViewModel(
            latestSource = get(),
            chatProfileService = get(),
            sessionProvider = get(),
            analyticsTracker = get(),
            eventTracker = get(),
        )
    }
    viewModel {
        RegionsViewModel(eventTracker = get())
    }
    viewModel {
        AddCardholderDeclarationViewModel(
            flowHandler = get(),
            analyticsTracker = get(),
            eventTracker = get(),
        )
    }
    viewModel {
        CardholderViewModel(
            chatProfileService = get(),
            analyticsTracker = get(),
            eventTracker = get(),
        )
    }
    // Positional get() calls still resolve by type, not by argument order.
    viewModel { AccountViewModel(get(), get()) }
}
