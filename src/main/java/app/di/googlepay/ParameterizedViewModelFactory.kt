package app.di.googlepay

import app.auth2.AuthApiHolder
import app.auth2.AuthRequestParams
import app.auth2.AuthorizationFetcher
import app.login.passcode.PasscodeLoginViewModel
import org.koin.core.definition.Definition

/**
 * Callers must pass parametersOf(authRequestParams, phoneNumber) in this order.
 */
internal val ParameterizedViewModelFactory: Definition<PasscodeLoginViewModel> = { (authRequestParams: AuthRequestParams, phoneNumber: String) ->
    PasscodeLoginViewModel(
      loginType = authRequestParams,
      phoneNumber = phoneNumber,
      authRepository = get<AuthorizationFetcher>(),
      phoneAuthRepository = get<AuthApiHolder>(),
      analytics = get<analytics.AnalyticsTracker>(),
      dispatcherProvider = get<dispatchers.DispatcherProvider>()
    )
  }
