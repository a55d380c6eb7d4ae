package app.card.di

import app.customeredit.OrderReplacementCardActionProvider
import g80.c_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Unlike the other factories, context comes from c_2.c with the scope; parametersHolder is
 * ignored.
 */
internal object CardRepositoryFactory : (Scope, ParametersHolder) -> OrderReplacementCardActionProvider {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): OrderReplacementCardActionProvider = OrderReplacementCardActionProvider(
        context = c_2.c(scope),
    )
}
