/*
 * Koin definition that always builds a new AccountHolder from one dependency the scope resolves by
 * type, ignoring the parameters.
 */
package app.di.factories

import app.mapping2.AccountHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountHolderFactory : Function2<Scope, ParametersHolder, AccountHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountHolder =
        AccountHolder(scope.get())
}
