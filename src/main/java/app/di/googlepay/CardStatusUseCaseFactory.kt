package app.di.googlepay

import agreement.cardactivity.AgreementStateInteractor
import app.auth2.AuthLookup
import app.auth2.AuthorizationStore
import app.auth2.SessionApiHolder
import app.auth2.TokenApiHolder
import app.auth2.TokenListener
import app.directdebit2.PermissionChecker
import app.chat.AccountRepository
import app.error.PaymentConfigProvider
import app.error.PaymentConfigStore
import app.login.LoginAnswerProcessor
import analytics.AnalyticsTracker
import chat.otp.ChatCallbacks
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * Arguments are positional, so their order must match the constructor. This AnalyticsTracker is
 * the app.login.analytics type, and the log-in PaymentConfigProvider comes from PhoneVerificationModules.
 */
internal val CardStatusUseCaseFactory: Definition<LoginAnswerProcessor> = {
    LoginAnswerProcessor(
      androidContext(),
      get<PaymentConfigProvider>(),
      get<AuthorizationStore>(),
      get<AgreementStateInteractor>(),
      get<TokenListener>(),
      get<AuthLookup>(),
      get<PermissionChecker>(),
      get<SessionApiHolder>(),
      get<PaymentConfigStore>(),
      get<TokenApiHolder>(),
      get<AnalyticsTracker>(),
      get<ChatCallbacks>(),
      get<AccountRepository>()
    )
  }
