/*
 * Koin definition that builds a TimelineBuilderImpl whose source Koin resolves from the scope by
 * the parameter's declared type.
 */
package app.di11

import app.di17.TimelineBuilderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryAltFactory : Function2<Scope, ParametersHolder, TimelineBuilderImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): TimelineBuilderImpl =
        TimelineBuilderImpl(source = scope.get())
}
