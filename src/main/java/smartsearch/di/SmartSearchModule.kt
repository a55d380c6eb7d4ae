package smartsearch.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import search.SearchViewModel
import app.pelvirex.TransactionsRangeViewModel
import jaja.co.uk.presentation.screens.smartsearch.calendar.LocalDateWrapper

object SmartSearchModule {

    val smartSearchModule = module {
        // Each request builds the view model through the factory with Koin's scope and parameters.
        viewModel {
            SmartSearchViewModelFactory.invoke(
                this,
                it
            )
        }
        // The results of the search, shared by the search screen's fragments.
        viewModel { SearchViewModel(get(), get(), get()) }
        // The date-range picker of the results: the search and the range it opens with (by position;
        // a bound the activity wrapped without a date counts as none).
        viewModel { params ->
            TransactionsRangeViewModel(params.get(), params.get<LocalDateWrapper?>(1)?.takeIf { it.localDate != null },
                params.get<LocalDateWrapper?>(2)?.takeIf { it.localDate != null }, get(), get(), get())
        }
    }
}
