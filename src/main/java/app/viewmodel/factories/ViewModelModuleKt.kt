package app.viewmodel.factories

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.cardlock.EvdaDexAvailabilityViewModel
import app.cardlost.AlertsViewModel
import app.evdadex.FendeNiaViewModel
import jw.FendeNiaSubmitNewPinViewModel
import jw.FendeNiaUpdatePinViewModel
import reportcard.ReportEvdaDexViewModel

// Factory definitions for the card lost/stolen and PIN view models; constructor arguments come from the scope.
val viewModelModule = module {
    // Each get() is resolved from the matching constructor parameter's type in the scope, so the
    // number of get() calls must equal that view model's constructor parameter count.
    viewModel { EvdaDexAvailabilityViewModel(get(), get(), get(), get(), get()) }
    viewModel { FendeNiaViewModel(get(), get()) }
    viewModel { ReportEvdaDexViewModel(get(), get(), get(), get()) }
    viewModel { FendeNiaUpdatePinViewModel(get(), get(), get(), get()) }
    viewModel { AlertsViewModel(get(), get()) }
    viewModel { FendeNiaSubmitNewPinViewModel(get(), get()) }
}
