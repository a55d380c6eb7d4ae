package app.di29

import bc0.c0_2
import cc0.a_2
import config.SerializationConfig
import dc0.k_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.crypto2.KeyProvider
import w90.x_2
import java.util.concurrent.TimeUnit

object ChatClientDefinition : (Scope, ParametersHolder) -> c0_2 {
    override fun invoke(scope: Scope, params: ParametersHolder): c0_2 {
        val config = scope.get<SerializationConfig>()
        // KeyProvider is loaded first, so that work happens before this client is built.
        scope.get<KeyProvider>().load()
        val builder = c0_2.b_2()
        builder.a("https://chat-functions.example")
        val converterFactories = builder.d
        // k_2 is added before the Gson-based converter, so it sits ahead of it in the list.
        converterFactories.add(k_2())
        converterFactories.add(a_2.c(config.gson))
        val clientBuilder = x_2.a_2()
        // This 30 s / 180 s pair matches the connect and read timeouts passed to ApiClientFactory
        // elsewhere.
        clientBuilder.b(30L, TimeUnit.SECONDS)
        clientBuilder.c(180L, TimeUnit.SECONDS)
        clientBuilder.a(config.interceptor)
        // The client is built from clientBuilder only after the timeouts and interceptor are set.
        builder.b = x_2(clientBuilder)
        return builder.b()
    }
}
