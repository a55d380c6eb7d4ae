/*
 * Builds SsoChatViewModel from one runtime string plus graph dependencies.
 */
package app.di.googlepay

import dispatchers.DispatcherProvider
import app.chat.AccountRepository
import app.chat.steps.NavigationRouter
import app.sso.login.SsoChatViewModel
import app.sso.login.SsoLoginAnswerProcessor
import app.sso.login.StringKeyService
import org.koin.core.definition.Definition

/**
 * Callers must pass parametersOf(ssoParameter) with exactly one String. It becomes the second
 * constructor argument, placed between the processor and StringKeyService.
 */
internal val StringViewModelFactory: Definition<SsoChatViewModel> = { (ssoParameter: String) ->
    SsoChatViewModel(
      get<SsoLoginAnswerProcessor>(),
      ssoParameter,
      get<StringKeyService>(),
      get<NavigationRouter>(),
      get<AccountRepository>(),
      get<DispatcherProvider>()
    )
  }
