/*
 * Builds AdditionalBelroDorSteps from the application context for LoginViewModel.
 */
package app.di.googlepay

import app.belrodor.AdditionalBelroDorSteps
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val ContextServiceFactory: Definition<AdditionalBelroDorSteps> = {
    AdditionalBelroDorSteps(androidContext())
  }
