/*
 * Koin definition that builds a TimelineBuilderImpl, fetching its source from the same scope it is
 * resolved in.
 */
package app.di11

import app.di17.TimelineBuilderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryFactory : Function2<Scope, ParametersHolder, TimelineBuilderImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): TimelineBuilderImpl =
        TimelineBuilderImpl(source = scope.get())
}
