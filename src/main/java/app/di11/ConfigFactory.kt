/*
 * Koin definition that builds a TransactionDetailsMapperImpl from the scope's Android context and
 * an amount formatter, which Koin resolves by the constructor parameter's declared type.
 */
package app.di11

import app.di17.TransactionDetailsMapperImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigFactory : Function2<Scope, ParametersHolder, TransactionDetailsMapperImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): TransactionDetailsMapperImpl =
        TransactionDetailsMapperImpl(context = scope.androidContext(), amountFormatter = scope.get())
}
