/*
 * Koin definition callback that builds an AccountActivityMapper from the Android context and a
 * scope-resolved AmountFormatter; exportModule binds it to ActivityMapper.
 */
package app.injection2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.money.AmountFormatter
import app.mapping.AccountActivityMapper
import org.koin.android.ext.koin.androidContext

public object ContextStoreFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val formatter = scope.get<AmountFormatter>(null, null)
        return AccountActivityMapper(scope.androidContext(), formatter)
    }
}
