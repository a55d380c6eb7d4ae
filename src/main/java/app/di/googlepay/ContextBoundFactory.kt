/*
 * Builds LoginScreenItemsProvider from the application context for LoginViewModel.
 */
package app.di.googlepay

import app.login.LoginScreenItemsProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val ContextBoundFactory: Definition<LoginScreenItemsProvider> = {
    LoginScreenItemsProvider(androidContext())
  }
