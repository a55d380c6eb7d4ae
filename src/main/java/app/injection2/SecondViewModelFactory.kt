/*
 * Creates a new TimelineViewModel for viewModelModule, resolving its five constructor arguments by
 * type from the scope and ignoring params.
 */
package app.injection2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.home2.TimelineViewModel

public object SecondViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = TimelineViewModel(
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null)
    )
}
