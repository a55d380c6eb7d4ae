/*
 * Koin definition that builds a RepaymentErrorMessageMapper from the scope's Android context; the
 * module registers its result under ErrorMessageResolver.
 */
package app.di11

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ixvavik.RepaymentErrorMessageMapper

internal object SyncServiceFactory : Function2<Scope, ParametersHolder, RepaymentErrorMessageMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): RepaymentErrorMessageMapper =
        RepaymentErrorMessageMapper(scope.androidContext())
}
