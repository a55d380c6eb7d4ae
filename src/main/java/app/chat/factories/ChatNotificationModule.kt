/*
 * Koin module that binds the passcode reset interactor and passcode repository to their
 * implementations and builds the passcode view models and the chat reset answer processor. Each
 * factory entry creates a new instance on every request, and all other dependencies are resolved
 * by type with get().
 */
package app.chat.factories

import app.passcode3.ResetPasscodeInteractorImpl
import app.passcode3.UpdatePasscodeInteractorImpl
import app.passcode.PasscodeRepository
import app.passcode.PasscodeViewModel
import app.passcode.ResetPasscodeInteractor
import passcode.ResetPasscodeViewModel
import app.config.ApiClient
import org.koin.android.ext.koin.androidContext
import passcode.reset.chat.ResetPasscodeAnswerProcessor
import passcode.reset.chat.ResetPasscodeChatViewModel
import passcode.reset.chat.ResetPasscodeFlowParams
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val module = module {
    factory<ResetPasscodeInteractor> { ResetPasscodeInteractorImpl(get()) }
    factory<PasscodeRepository> { UpdatePasscodeInteractorImpl(get()) }
    viewModel { PasscodeViewModel(get(), get()) }
    // Callers must supply the token and the phone number as parameters, in that order, because the
    // lambda destructures them by position.
    viewModel { (token: String, phoneNumber: String) -> ResetPasscodeViewModel(token, phoneNumber, get(), get()) }
    // The brand is read from the ApiClient's appBrand property each time a processor is created.
    factory { ResetPasscodeAnswerProcessor(androidContext(), get(), get(), get(), get(), get<ApiClient>().appBrand, get(), get()) }
    // A new ResetPasscodeFlowParams is built from the application context for every view model,
    // and the phone number parameter may be null.
    viewModel { (phoneNumber: String?) -> ResetPasscodeChatViewModel(phoneNumber, ResetPasscodeFlowParams(androidContext()), get(), get(), get(), get(), get()) }
}
