package smartsearch.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import search.SearchViewModel
import app.pelvirex.TransactionsRangeViewModel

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
        // The date-range picker of the results: the search and the range it opens with.
        viewModel { TransactionsRangeViewModel(it.get(), it.getOrNull(), it.getOrNull(), get(), get(), get()) }
    }
}
