package app.chat.factories

import app.passcode3.ResetPasscodeInteractorImpl
import app.passcode3.UpdatePasscodeInteractorImpl
import app.passcode.PasscodeRepository
import app.passcode.ResetPasscodeInteractor
import org.koin.dsl.module

/**
 * Factories, so each lookup builds a fresh instance from resolved dependencies.
 */
val module = module {
    factory<ResetPasscodeInteractor> { ResetPasscodeInteractorImpl(get()) }
    factory<PasscodeRepository> { UpdatePasscodeInteractorImpl(get()) }
}
