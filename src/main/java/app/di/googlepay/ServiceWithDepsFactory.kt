/*
 * Builds the AdditionalBelroDorAnswerProcessor that LoginViewModel receives through
 * CardStatusViewModelFactory.
 */
package app.di.googlepay

import agreement.cardactivity.AgreementStateInteractor
import app.auth2.AuthTokenExchanger
import app.belrodor.AdditionalBelroDorAnswerProcessor
import app.chat.AccountRepository
import credentials.ChatTokenStore
import app.config.ApiClient
import app.error.PaymentConfigProvider
import app.money.DurationFormatter
import chat.otp.ChatCallbacks
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * Arguments are positional, so their order must match the constructor. Each get is resolved when
 * this runs, and any missing definition fails at that point rather than at module load.
 */
internal val ServiceWithDepsFactory: Definition<AdditionalBelroDorAnswerProcessor> = {
    AdditionalBelroDorAnswerProcessor(
      androidContext(),
      get<AuthTokenExchanger>(),
      get<DurationFormatter>(),
      get<ApiClient>(),
      get<ChatTokenStore>(),
      get<AgreementStateInteractor>(),
      get<PaymentConfigProvider>(),
      get<ChatCallbacks>(),
      get<AccountRepository>()
    )
  }
