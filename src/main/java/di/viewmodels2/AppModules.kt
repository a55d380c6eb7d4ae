/*
 * Declares one Koin module that wires the phone-number editing screen: a scoped view model plus
 * factories that build fresh helpers on each request.
 */
package di.viewmodels2

import app.phonenumber.edit.EditPhoneNumberViewModel
import app.phonenumber.edit.PhoneNumberFlowProvider
import editphone.SubscriptionViewModel
import jaja.co.uk.presentation.screens.more.profile.phoneNumber.EditPhoneNumberChatAnswerProcessor as PhoneNumberUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModules {
    val appModule = module {
        viewModel {
            // Koin resolves all six constructor arguments by type, so each type must be bound in a
            // loaded module.
            EditPhoneNumberViewModel(get(), get(), get(), get(), get(), get())
        }
        factory {
            // androidContext() works only if a context was registered when Koin started.
            PhoneNumberFlowProvider(androidContext())
        }
        factory {
            // The import alias gives EditPhoneNumberChatAnswerProcessor its local name
            // PhoneNumberUseCase.
            PhoneNumberUseCase(androidContext(), get(), get(), get(), get())
        }
        factory {
            SubscriptionViewModel(get(), get())
        }
    }
}
