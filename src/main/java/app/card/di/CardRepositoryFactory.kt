package app.card.di

import app.customeredit.OrderReplacementCardActionProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Unlike the other factories, context comes from the scope's androidContext(); parametersHolder is
 * ignored.
 */
internal object CardRepositoryFactory : (Scope, ParametersHolder) -> OrderReplacementCardActionProvider {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): OrderReplacementCardActionProvider = OrderReplacementCardActionProvider(
        context = scope.androidContext(),
    )
}
