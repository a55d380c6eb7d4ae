package app.di.viewmodel3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync.TimestampSyncAction

/**
 * Factory definition that builds a [TimestampSyncAction] from two injected dependencies.
 */
object TwoDepViewModelDefinition : (Scope, ParametersHolder) -> TimestampSyncAction {
    /**
     * Both constructor arguments are resolved by type from the scope; params goes unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TimestampSyncAction =
        TimestampSyncAction(scope.get(), scope.get())
}
