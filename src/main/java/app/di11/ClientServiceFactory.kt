package app.di11

import g80.c_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ixvavik.ClientErrorMessageMapper

object ClientServiceFactory : Function2<Scope, ParametersHolder, ClientErrorMessageMapper> {
    /**
     * CoreModule registers this as a factory, so every lookup builds a new mapper.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ClientErrorMessageMapper =
        ClientErrorMessageMapper(c_2.c(scope))
}
