/*
 * Produces a ChatBackendApi proxy from the Retrofit instance registered under the qualifier
 * "chat-backend". TransactionServiceFactoryDefinition resolves ChatBackendApi as one of its
 * inputs.
 */
package app.di29

import app.network.service.ChatBackendApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class ChatBackendApiDefinition : Function2<Scope, ParametersHolder, ChatBackendApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChatBackendApi {
        // The qualifier must equal the name under which that Retrofit is declared, or the lookup
        // fails.
        return scope.get<Retrofit>(named("chat-backend"))
            .create(ChatBackendApi::class.java)
    }

    companion object {
        val instance = ChatBackendApiDefinition()
    }
}
