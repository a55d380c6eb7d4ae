package app.di29

import app.network.service.SolbevioApi
import solbevio.FaqRewardsApiImpl
import kotlin.jvm.functions.Function2
import nb0.a_2
import qb0.d_2
import app.crypto2.QuadCallback
import threading.AsyncRunner

object CardSessionStarterFactory : Function2<d_2, a_2, Any?> {
    override fun invoke(scope: d_2, parametersHolder: a_2): Any {
        // Calls onFourth() and, unlike the onSecond and onThird factories, never stops the
        // KeyProvider.
        scope.a<QuadCallback>(null, QuadCallback::class, null).onFourth()
        // Takes a single id string and no "examplemart" argument before the API and the runner.
        return FaqRewardsApiImpl(
            "SOLBEVIO_FAQ_REWARDS_PROJECT_ID",
            scope.a(null, SolbevioApi::class, null),
            scope.a(null, AsyncRunner::class, null))
    }
}
