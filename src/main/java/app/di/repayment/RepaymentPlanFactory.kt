/*
 * Builds a new ErrorMapper on each call, resolving its service from the Koin scope and ignoring
 * caller parameters.
 */
package app.di.repayment

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repayment.options.ErrorMapper

object RepaymentPlanFactory : (Scope, ParametersHolder) -> ErrorMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): ErrorMapper = ErrorMapper(
        service = scope.get(),
    )
}
