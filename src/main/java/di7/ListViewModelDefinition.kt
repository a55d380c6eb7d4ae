/*
 * Koin definition that builds AskToEnablePendingFeaturesViewModel from three scope lookups,
 * SessionHolder, BooleanSource and DispatcherProvider, passed in that order; it ignores passed
 * parameters.
 */
package di7

import dispatchers.DispatcherProvider
import app.flags.BooleanSource
import app.login.AskToEnablePendingFeaturesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session2.SessionHolder

object ListViewModelDefinition : Function2<@ParameterName(name = "scope") Scope, @ParameterName(name = "it") ParametersHolder, AskToEnablePendingFeaturesViewModel>
    {
    override operator fun invoke(scope: Scope, it: ParametersHolder): AskToEnablePendingFeaturesViewModel = AskToEnablePendingFeaturesViewModel(scope.get<SessionHolder>(), scope.get<BooleanSource>(), scope.get<DispatcherProvider>())
}
