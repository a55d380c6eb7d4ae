package app.di.googlepay

import app.sso.login.StringKeyService
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
   * Provides the [StringKeyService] for the application.
   */
  internal val StringKeyServiceFactory: Definition<StringKeyService> = {
    StringKeyService(androidContext())
  }
