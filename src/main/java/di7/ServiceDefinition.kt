/*
 * Wraps a RepaymentApi from the scope in a RepaymentUseCase; because that API is a factory, each
 * use case gets its own RepaymentProvider.
 */
package di7

import api.RepaymentApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.RepaymentUseCase

object ServiceDefinition : Function2<@ParameterName(name = "scope") Scope, @ParameterName(name = "it") ParametersHolder, RepaymentUseCase>
    {
    override operator fun invoke(scope: Scope, it: ParametersHolder): RepaymentUseCase = RepaymentUseCase(scope.get<RepaymentApi>())
}
