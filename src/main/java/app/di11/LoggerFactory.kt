/*
 * Koin definition that returns a new ActivityMapperImpl per resolve and takes nothing from the
 * scope or the parameters.
 */
package app.di11

import app.transactions.ActivityMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoggerFactory : Function2<Scope, ParametersHolder, ActivityMapperImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ActivityMapperImpl =
        ActivityMapperImpl()
}
