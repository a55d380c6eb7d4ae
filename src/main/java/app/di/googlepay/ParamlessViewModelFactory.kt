/*
 * Builds DorveBexViewModel entirely from graph dependencies, so callers pass no parameters.
 */
package app.di.googlepay

import agreement.cardactivity.AgreementRepository
import agreement.cardactivity.AgreementStateInteractor
import analytics.AnalyticsTracker
import dorvebex.DorveBexViewModel
import org.koin.core.definition.Definition

internal val ParamlessViewModelFactory: Definition<DorveBexViewModel> = {
    DorveBexViewModel(
      get<AgreementRepository>(),
      get<AgreementStateInteractor>(),
      get<AnalyticsTracker>()
    )
  }
