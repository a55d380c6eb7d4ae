package app.di29

import app.api.impl.TagSyncImpl
import app.network.service.AccountApi
import kotlin.jvm.functions.Function2
import nb0.a_2
import qb0.d_2
import threading.AsyncRunner

object PaymentRepositoryFactory : Function2<d_2, a_2, Any?> {
    /**
     * Builds a TagSyncImpl; arguments are positional, AccountApi before AsyncRunner.
     */
    override fun invoke(scope: d_2, parametersHolder: a_2): Any = TagSyncImpl(
        scope.a(null, AccountApi::class, null),
        scope.a(null, AsyncRunner::class, null))
}
