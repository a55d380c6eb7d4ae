package app.di29

import app.network.service.ChatStatusApi
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition for the ChatStatusApi. It takes a named Retrofit from the scope and lets
 * Retrofit generate the interface implementation.
 */
object TwilioApiDefinition : (Scope, ParametersHolder) -> ChatStatusApi {
    override fun invoke(scope: Scope, params: ParametersHolder): ChatStatusApi {
        // Only the Retrofit registered under "retrofit_twilio" is used.
        val retrofit = scope.get<Retrofit>(qualifier = named("retrofit_twilio"))
        // Calls on the result use that named Retrofit's base URL, converters and client.
        return retrofit.create(ChatStatusApi::class.java)
    }
}
