/*
 * Builds SyncViewModel from store.Toggle, imported as StartIdvVerificationUseCase, and from
 * SettingsRepository on every call. AppModules binds SettingsRepository as a factory, so each
 * SyncViewModel gets its own new repository.
 */
package app.viewmodel.modules

import app.repositories.SettingsRepository
import store.Toggle as StartIdvVerificationUseCase
import idv.verification.intro.SyncViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SyncViewModel(
            scope.get(clazz = StartIdvVerificationUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = SettingsRepository::class, qualifier = null, parameters = null)
        )
    }
}
