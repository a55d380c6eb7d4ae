/*
 * Koin module that builds CardBannerViewModel, resolving each of its six constructor arguments
 * from the container with get().
 */
package app.viewmodel

import app.banner.model.CardBannerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ViewModelModule {
    val module = module {
        viewModel {
            CardBannerViewModel(get(), get(), get(), get(), get(), get())
        }
    }
}
