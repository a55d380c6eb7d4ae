package app.injection2

import app.home2.TimelineViewModel
import nb0.ParametersHolder
import qb0.Scope

public object SecondViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * TimelineViewModel gets five scope-resolved arguments; params is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = TimelineViewModel(
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null)
    )
}
