/*
 * Builds a ScreenViewModel around the scope's PageRepository on each call and ignores the passed
 * parameters. A missing PageRepository binding makes scope.get throw.
 */
package app.viewmodel.modules

import app.repositories.PageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import viewmodel.ScreenViewModel

internal object PageViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return ScreenViewModel(
            scope.get(clazz = PageRepository::class, qualifier = null, parameters = null)
        )
    }
}
