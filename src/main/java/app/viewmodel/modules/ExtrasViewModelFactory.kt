/*
 * Builds a RepositoryViewModel on each call from the scope's StatusHolder binding, which is
 * imported as VerificationRepository; the passed parameters are never read.
 */
package app.viewmodel.modules

import app.verify.StatusHolder as VerificationRepository
import app.viewmodels.RepositoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExtrasViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return RepositoryViewModel(
            scope.get(clazz = VerificationRepository::class, qualifier = null, parameters = null)
        )
    }
}
