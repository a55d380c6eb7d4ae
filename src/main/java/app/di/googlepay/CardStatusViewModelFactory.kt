/*
 * Declares how the koin graph builds the log-in screen's LoginViewModel from other definitions in
 * this package.
 */
package app.di.googlepay

import analytics.AnalyticsTracker
import app.chat.AccountRepository
import app.chat.steps.NavigationRouter
import app.belrodor.AdditionalBelroDorAnswerProcessor
import app.belrodor.AdditionalBelroDorSteps
import app.login.LoginAnswerProcessor
import app.login.LoginScreenItemsProvider
import app.login.LoginViewModel
import org.koin.core.definition.Definition

/**
 * Arguments are positional. LoginAnswerProcessor comes from CardStatusUseCaseFactory,
 * LoginScreenItemsProvider from ContextBoundFactory, and the AdditionalBelroDor pair from
 * ServiceWithDepsFactory and ContextServiceFactory.
 */
internal val CardStatusViewModelFactory: Definition<LoginViewModel> = {
    LoginViewModel(
      get<NavigationRouter>(),
      get<LoginAnswerProcessor>(),
      get<LoginScreenItemsProvider>(),
      get<AdditionalBelroDorAnswerProcessor>(),
      get<AdditionalBelroDorSteps>(),
      get<AccountRepository>(),
      get<AnalyticsTracker>()
    )
  }
