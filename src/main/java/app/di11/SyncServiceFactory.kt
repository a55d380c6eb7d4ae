package app.di11

import g80.c_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ixvavik.RepaymentErrorMessageMapper

object SyncServiceFactory : Function2<Scope, ParametersHolder, RepaymentErrorMessageMapper> {
    /**
     * CoreModule binds this under ErrorMessageResolver, so resolving that interface yields this
     * mapper.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RepaymentErrorMessageMapper =
        RepaymentErrorMessageMapper(c_2.c(scope))
}
