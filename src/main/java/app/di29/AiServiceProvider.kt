/*
 * Builds an AccessTokenProviderImpl around the AuthRepository taken from the Koin scope, creating
 * a new one on each resolution.
 */
package app.di29

import app.session.AuthRepository
import auth.AccessTokenProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AiServiceProvider: (Scope, ParametersHolder) -> AccessTokenProviderImpl = { scope, _ ->
  val session = scope.get<AuthRepository>()
  AccessTokenProviderImpl(session)
}
