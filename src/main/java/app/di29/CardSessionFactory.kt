package app.di29

import app.network.service.SolbevioApi
import solbevio.CardDataSource
import solbevio.FaqApiImpl
import kotlin.jvm.functions.Function2
import nb0.a_2
import qb0.d_2
import app.crypto2.KeyProvider
import app.crypto2.QuadCallback
import threading.AsyncRunner

object CardSessionFactory : Function2<d_2, a_2, Any?> {
    override fun invoke(scope: d_2, parametersHolder: a_2): Any {
        // onSecond() and KeyProvider.stop() both run before any constructor argument is resolved.
        scope.a<QuadCallback>(null, QuadCallback::class, null).onSecond()
        scope.a<KeyProvider>(null, KeyProvider::class, null).stop()
        // Both leading strings are positional Strings, so swapping them still compiles but changes
        // what each parameter receives.
        return FaqApiImpl(
            "SOLBEVIO_FAQ_PROJECT_ID",
            "examplemart",
            scope.a(null, SolbevioApi::class, null),
            scope.a(null, AsyncRunner::class, null),
            scope.a(null, CardDataSource::class, null))
    }
}
