package app.di29

import app.api.impl.CardPinApiImpl
import app.network.service.CardsApi
import kotlin.jvm.functions.Function2
import nb0.a_2
import qb0.d_2
import threading.AsyncRunner

object ContactUseCaseFactory : Function2<d_2, a_2, Any?> {
    /**
     * Builds a CardPinApiImpl; CardsApi comes before AsyncRunner in the positional arguments.
     */
    override fun invoke(scope: d_2, parametersHolder: a_2): Any = CardPinApiImpl(
        scope.a(null, CardsApi::class, null),
        scope.a(null, AsyncRunner::class, null))
}
