/*
 * Koin module that binds the agreement interactor and repository interfaces to their
 * implementations. Every entry is a factory, so each injection gets a new instance with its
 * dependencies resolved by type.
 */
package app.livechat.factories

import agreement.cardactivity.AgreementParamsInteractor
import agreement.cardactivity.AgreementRepository
import agreement.cardactivity.AgreementStateInteractor
import agreement.cardactivity.ChatEventLogger
import agreement.cardactivity.RepaymentSettings
import agreement2.AgreementParamsInteractorImpl
import agreement2.AgreementStateInteractorImpl
import agreement2.RefreshAgreementInteractorImpl
import org.koin.dsl.module

val module = module {
    factory<AgreementParamsInteractor> { AgreementParamsInteractorImpl(get(), get()) }
    factory<AgreementStateInteractor> { AgreementStateInteractorImpl(get(), get()) }
    // AgreementRepository requests are served by RefreshAgreementInteractorImpl.
    factory<AgreementRepository> { RefreshAgreementInteractorImpl(get(), get()) }
    factory<RepaymentSettings> { RepaymentSettings(get(), get()) }
    factory { ChatEventLogger(get()) }
}
