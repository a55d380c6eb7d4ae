package app.di29

import app.api.impl.TransactionDetailImpl
import app.network.service.CardsApi
import kotlin.jvm.functions.Function2
import nb0.a_2
import qb0.d_2
import threading.AsyncRunner

object ProfileUseCaseFactory : Function2<d_2, a_2, Any?> {
    /**
     * Builds a TransactionDetailImpl from CardsApi, then AsyncRunner, passed positionally.
     */
    override fun invoke(scope: d_2, parametersHolder: a_2): Any = TransactionDetailImpl(
        scope.a(null, CardsApi::class, null),
        scope.a(null, AsyncRunner::class, null))
}
