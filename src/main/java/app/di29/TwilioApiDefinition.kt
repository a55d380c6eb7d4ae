package app.di29

import app.network.service.ChatStatusApi
import bc0.c0_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object TwilioApiDefinition : (Scope, ParametersHolder) -> ChatStatusApi {
    override fun invoke(scope: Scope, params: ParametersHolder): ChatStatusApi {
        // Only the c0_2 registered under "retrofit_twilio" is used.
        val retrofit = scope.get<c0_2>(qualifier = named("retrofit_twilio"))
        return retrofit.b(ChatStatusApi::class.java)
    }
}
