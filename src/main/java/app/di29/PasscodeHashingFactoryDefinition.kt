/*
 * Builds a PasscodeHashingImpl from the scope's OnboardingAuthApi, AccountApi and AsyncRunner
 * bindings plus a fixed string. Before that it calls pause on the KeyProvider binding.
 */
package app.di29

import app.api.impl.PasscodeHashingImpl
import dispatch.AsyncRunner
import app.crypto2.KeyProvider
import app.network.service.AccountApi
import app.network.service.OnboardingAuthApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PasscodeHashingFactoryDefinition : Function2<Scope, ParametersHolder, PasscodeHashingImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): PasscodeHashingImpl {
        val authApi = scope.get<OnboardingAuthApi>()
        val accountApi = scope.get<AccountApi>()
        val dispatcher = scope.get<AsyncRunner>()
        val firebaseRemoteConfig = scope.get<KeyProvider>()
        // pause runs for its side effect on each invocation. The provider itself is not passed to
        // the constructor.
        firebaseRemoteConfig.pause()
        return PasscodeHashingImpl(authApi, accountApi, dispatcher, "acmebrand")
    }

    companion object {
        val instance = PasscodeHashingFactoryDefinition()
    }
}
