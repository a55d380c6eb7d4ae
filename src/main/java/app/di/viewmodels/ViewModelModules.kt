package app.di.viewmodels

import app.directdebit.UpdateAmountOptionViewModel
import app.provisioning.CardProvisioningViewModel
import app.wallet.ProvisioningRepository
import directdebit.LoginViewModel
import directdebit.update.BankDetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each get() resolves one constructor argument by type from the Koin graph, so counts must match
 * each constructor.
 */
val appModule = module {
    factory { ProvisioningRepository(get()) }
    viewModel { LoginViewModel(get(), get(), get()) }
    viewModel {
        UpdateAmountOptionViewModel(
            get(),
            get(),
            get()
        )
    }
    viewModel {
        CardProvisioningViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        BankDetailsViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
}
