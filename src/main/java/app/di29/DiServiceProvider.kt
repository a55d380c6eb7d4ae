package app.di29

import auth.AccessTokenProvider
import interceptors.RefreshAccessTokenInterceptor
import interceptors.RequestDecorator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A new interceptor is built per resolution, wrapping the AccessTokenProvider and RequestDecorator it
 * receives.
 */
val DiServiceProvider: (Scope, ParametersHolder) -> RefreshAccessTokenInterceptor = { scope, _ ->
  val remoteConfigAdapter = scope.get<AccessTokenProvider>()
  val interceptor = scope.get<RequestDecorator>()
  RefreshAccessTokenInterceptor(remoteConfigAdapter, interceptor)
}
