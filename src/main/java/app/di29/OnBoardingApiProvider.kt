/*
 * Builds the OnBoardingApiImpl that appModule binds as OnBoardingApi from the onboarding auth
 * endpoint, an AsyncRunner and a fixed string.
 */
package app.di29

import app.api.impl.OnBoardingApiImpl
import dispatch.AsyncRunner
import app.crypto2.KeyProvider
import app.network.service.OnboardingAuthApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * KeyProvider.stop() runs first, so it happens on every resolution even if a later lookup fails.
 */
val OnBoardingApiProvider: (Scope, ParametersHolder) -> OnBoardingApiImpl = { scope, _ ->
    val secureKeysCacheDelegate = scope.get<KeyProvider>()
    secureKeysCacheDelegate.stop()

    val endpoint = scope.get<OnboardingAuthApi>()
    val proxy = scope.get<AsyncRunner>()

    OnBoardingApiImpl(endpoint, proxy, "asdacard")
}
