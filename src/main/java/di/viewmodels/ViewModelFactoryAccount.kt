/*
 * Builds an AccountViewModel for Koin, resolving its event transformer and analytics tracker by
 * type from the scope; a missing definition makes get() throw.
 */
package di.viewmodels

import app.account.AccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactoryAccount : (Scope, ParametersHolder) -> AccountViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AccountViewModel {
        return AccountViewModel(
            eventTransformer = scope.get(),
            analyticsTracker = scope.get()
        )
    }
}
