package app.di.viewmodel3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync.SyncAction

/**
 * Factory definition that builds a [SyncAction] from one injected dependency.
 */
object OneDepViewModelDefinition : (Scope, ParametersHolder) -> SyncAction {
    /**
     * The one constructor argument is resolved by type; params goes unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SyncAction =
        SyncAction(scope.get())
}
