package app.di29

import app.api.impl.CardImpl
import app.download.FileSaver
import app.network.service.StatementApi
import kotlin.jvm.functions.Function2
import nb0.a_2
import qb0.d_2
import threading.AsyncRunner

object BalanceUseCaseFactory : Function2<d_2, a_2, Any?> {
    /**
     * Builds a CardImpl; StatementApi, FileSaver and AsyncRunner are passed positionally in that
     * order.
     */
    override fun invoke(scope: d_2, parametersHolder: a_2): Any = CardImpl(
        scope.a(null, StatementApi::class, null),
        scope.a(null, FileSaver::class, null),
        scope.a(null, AsyncRunner::class, null))
}
