/*
 * Registers the cardholder and account view models with Koin, plus one shared `DateRangeHelper`.
 */
package di.search

import app.account.AccountViewModel
import app.dates.DateRangeHelper
import app.card.declaration.AddCardholderDeclarationViewModel
import app.cardholder.AddCardholderViewModel
import app.cardholder2.AddCardholderPhoneNumberViewModel as CardholderViewModel
import app.cardholder2.RegionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val SearchModule = module {
    // Named arguments bind each `get()` to a constructor parameter by name, so reordering that
    // constructor's parameters won't swap the injected values.
    viewModel {
        AddCardholderViewModel(
            accountRepository = get(),
            cardUseCase = get(),
            analytics = get(),
            analyticsTracker = get(),
        )
    }
    viewModel {
        RegionsViewModel(eventTracker = get())
    }
    viewModel {
        AddCardholderDeclarationViewModel(
            termsRepository = get(),
            analytics = get(),
            analytics2 = get(),
        )
    }
    viewModel {
        // `CardholderViewModel` is the import alias of `AddCardholderPhoneNumberViewModel`.
        CardholderViewModel(
            validatePhoneNumberUseCase = get(),
            analyticsTracker = get(),
            dispatchers = get(),
        )
    }
    // Both arguments are resolved by their parameter types.
    viewModel { AccountViewModel(get(), get()) }
    // The date-of-birth picker's bounds check of the add-cardholder form.
    single { DateRangeHelper() }
}
