/*
 * Koin definition that always builds a new ContactHolder from one dependency the scope resolves by
 * type, ignoring the parameters.
 */
package app.di.factories

import app.mapping2.ContactHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactHolderFactory : Function2<Scope, ParametersHolder, ContactHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): ContactHolder =
        ContactHolder(scope.get())
}
