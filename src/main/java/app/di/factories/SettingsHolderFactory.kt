/*
 * Koin definition that always builds a new SettingsHolder from one dependency the scope resolves
 * by type, ignoring the parameters.
 */
package app.di.factories

import app.mapping2.SettingsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsHolderFactory : Function2<Scope, ParametersHolder, SettingsHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsHolder =
        SettingsHolder(scope.get())
}
