/*
 * Creates a FaqRewardsApiImpl for Koin after calling QuadCallback.onFourth, passing one fixed
 * string literal plus SolbevioApi and AsyncRunner from the scope; unlike the two other Solbevio
 * factories it makes no KeyProvider call.
 */
package app.di29

import app.network.service.SolbevioApi
import solbevio.FaqRewardsApiImpl
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.crypto2.QuadCallback
import dispatch.AsyncRunner

object CardSessionStarterFactory : Function2<Scope, ParametersHolder, FaqRewardsApiImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FaqRewardsApiImpl {
        scope.get<QuadCallback>().onFourth()
        return FaqRewardsApiImpl(
            "SOLBEVIO_FAQ_REWARDS_PROJECT_ID",
            scope.get<SolbevioApi>(),
            scope.get<AsyncRunner>())
    }
}
