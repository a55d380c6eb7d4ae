package app.di11

import g80.c_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ixvavik.DirectDebitErrorMessageMapper

object CoreServiceFactory : Function2<Scope, ParametersHolder, DirectDebitErrorMessageMapper> {
    /**
     * CoreModule registers this as a factory, so every lookup builds a new mapper.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DirectDebitErrorMessageMapper =
        DirectDebitErrorMessageMapper(c_2.c(scope))
}
