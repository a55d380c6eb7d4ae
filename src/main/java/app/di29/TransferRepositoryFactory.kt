package app.di29

import app.api.impl.AccountLimitsImpl
import app.network.service.CardsApi
import kotlin.jvm.functions.Function2
import nb0.a_2
import qb0.d_2
import threading.AsyncRunner

object TransferRepositoryFactory : Function2<d_2, a_2, Any?> {
    /**
     * Builds an AccountLimitsImpl from CardsApi, then AsyncRunner, in that positional order.
     */
    override fun invoke(scope: d_2, parametersHolder: a_2): Any = AccountLimitsImpl(
        scope.a(null, CardsApi::class, null),
        scope.a(null, AsyncRunner::class, null))
}
