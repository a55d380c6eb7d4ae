/*
 * Koin definition that builds a new DependencyBundle from three scope lookups, each resolved by
 * the matching constructor parameter's type, and ignores the call parameters.
 */
package app.di.factories

import domain.sync.DependencyBundle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DependencyBundleFactory : Function2<Scope, ParametersHolder, DependencyBundle> {
    override fun invoke(scope: Scope, params: ParametersHolder): DependencyBundle =
        DependencyBundle(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
