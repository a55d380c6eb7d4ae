package app.di.googlepay

import app.auth2.AuthApiHolder
import app.auth2.AuthRequestParams
import app.auth2.AuthorizationFetcher
import app.login.passcode.PasscodeLoginViewModel
import org.koin.core.definition.Definition

/**
 * Callers must pass parametersOf(authRequestParams, phoneNumber) in this order. The two
 * AnalyticsTracker types are told apart by package.
 */
internal val ParameterizedViewModelFactory: Definition<PasscodeLoginViewModel> = { (authRequestParams: AuthRequestParams, phoneNumber: String) ->
    PasscodeLoginViewModel(
      authRequestParams = authRequestParams,
      phoneNumber = phoneNumber,
      authorizationFetcher = get<AuthorizationFetcher>(),
      authApiHolder = get<AuthApiHolder>(),
      analyticsTracker = get<app.login.analytics.AnalyticsTracker>(),
      analyticsTrackerHost = get<app.analytics.AnalyticsTracker>()
    )
  }
