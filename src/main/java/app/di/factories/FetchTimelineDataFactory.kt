/*
 * Koin definition that builds a new FetchTimelineDataUseCase from three scope lookups, each
 * resolved by its constructor parameter's inferred type, and ignores the passed parameters.
 */
package app.di.factories

import app.domain.timeline.FetchTimelineDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchTimelineDataFactory : Function2<Scope, ParametersHolder, FetchTimelineDataUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): FetchTimelineDataUseCase =
        FetchTimelineDataUseCase(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
