package smartsearch.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object SmartSearchModule {

    val smartSearchModule = module {
        // Each request builds the view model through the factory with Koin's scope and parameters.
        viewModel {
            SmartSearchViewModelFactory.invoke(
                this,
                it
            )
        }
    }
}
