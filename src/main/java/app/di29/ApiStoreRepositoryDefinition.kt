/*
 * Koin definition that constructs a ScheduleImpl from two dependencies resolved from the scope,
 * ignoring the call parameters.
 */
package app.di29

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.impl.ScheduleImpl

object ApiStoreRepositoryDefinition : (Scope, ParametersHolder) -> ScheduleImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): ScheduleImpl {
        return ScheduleImpl(
            scope.get(),
            scope.get()
        )
    }
}
