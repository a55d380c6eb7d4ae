/*
 * Builds the SsoLoginAnswerProcessor that StringViewModelFactory injects into SsoChatViewModel.
 */
package app.di.googlepay

import app.chat.AccountRepository
import app.error.PaymentConfigStore
import app.auth2.AuthorizationStore
import app.sso.login.SsoLoginAnswerProcessor
import agreement.cardactivity.AgreementStateInteractor
import chat.otp.ChatCallbacks
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * androidContext() throws unless koin was started with an Android context. Every other argument is
 * resolved from the graph when this definition runs.
 */
internal val ContextFactoryWithDeps: Definition<SsoLoginAnswerProcessor> = {
    SsoLoginAnswerProcessor(
      androidContext(),
      get<PaymentConfigStore>(),
      get<ChatCallbacks>(),
      get<AccountRepository>(),
      get<AuthorizationStore>(),
      get<AgreementStateInteractor>()
    )
  }
