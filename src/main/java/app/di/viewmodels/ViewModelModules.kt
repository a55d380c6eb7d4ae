/*
 * Declares the Koin module that builds the repositories, chat flows, answer processors and view
 * models the screens inject. Factory entries give a fresh instance on every request, while
 * viewModel entries are created once per owning screen and kept across configuration changes. Each
 * get() is resolved by type from other definitions, so every constructor parameter needs a
 * matching binding somewhere or Koin throws when the object is first requested.
 */
package app.di.viewmodels

import app.directdebit.UpdateAmountOptionViewModel
import app.payments.data.PaymentsRepository
import app.payments.ui.NextPaymentViewModel
import app.directdebit.chat.DirectDebitChatContentProvider
import app.directdebit.chat.UpdateDirectDebitProcessor
import app.directdebit.chat.UpdateDirectDebitViewModel
import app.provisioning.CardProvisioningViewModel
import app.wallet.ProvisioningRepository
import directdebit.LoginViewModel
import directdebit.update.BankDetailsViewModel
import solladex.SetupDirectDebitChatFlow
import solladex.SetupDirectDebitChatViewModel
import solladex.SetupDirectDebitProcessor
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    // A new repository on each injection, so no state is shared between the objects that take it.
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
    // The direct-debit set-up and update chats: their steps, answer processors and view models.
    factory { SetupDirectDebitChatFlow(androidContext()) }
    // androidContext() only works if Koin was started with an Android context, so these entries
    // depend on that start-up step.
    factory { SetupDirectDebitProcessor(androidContext(), get(), get(), get(), get(), get()) }
    viewModel { SetupDirectDebitChatViewModel(get(), get(), get(), get(), get(), get(), get()) }
    factory { DirectDebitChatContentProvider(androidContext()) }
    factory { UpdateDirectDebitProcessor(androidContext(), get(), get(), get(), get(), get()) }
    viewModel { UpdateDirectDebitViewModel(get(), get(), get(), get(), get(), get()) }
    // The payments information page: its shown event, the next payment and the open-banking flag.
    factory { PaymentsRepository(get()) }
    viewModel { NextPaymentViewModel(get(), get(), get()) }
}
