/*
 * Builds IdvVerificationIntroductionViewModel from three scope lookups: SessionHolder and
 * VerificationHolder, both imported under aliases, and DispatcherProvider. They are resolved left
 * to right on each invocation, and the passed parameters are ignored. A missing binding makes
 * scope.get throw before any construction happens.
 */
package app.viewmodel.modules

import dispatchers.DispatcherProvider
import app.verify.VerificationHolder as VerificationStatusProvider
import app.verify.SessionHolder as WelcomeStatusDetector
import idv.verification.intro.IdvVerificationIntroductionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReviewViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return IdvVerificationIntroductionViewModel(
            scope.get(clazz = WelcomeStatusDetector::class, qualifier = null, parameters = null),
            scope.get(clazz = VerificationStatusProvider::class, qualifier = null, parameters = null),
            scope.get(clazz = DispatcherProvider::class, qualifier = null, parameters = null)
        )
    }
}
