/*
 * Creates a new RepaymentProvider with no dependencies; AppModule registers this definition as the
 * factory for RepaymentApi.
 */
package di7

import api.RepaymentProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProviderDefinition : Function2<@ParameterName(name = "scope") Scope, @ParameterName(name = "it") ParametersHolder, RepaymentProvider> {
    override operator fun invoke(scope: Scope, it: ParametersHolder): RepaymentProvider = RepaymentProvider()
}
