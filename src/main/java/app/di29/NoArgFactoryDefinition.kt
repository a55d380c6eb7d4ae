/*
 * Koin definition that returns a new FaqMergerImpl; it needs nothing from the scope or the
 * parameters.
 */
package app.di29

import solbevio.FaqMergerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NoArgFactoryDefinition : (Scope, ParametersHolder) -> FaqMergerImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): FaqMergerImpl {
        return FaqMergerImpl()
    }
}
