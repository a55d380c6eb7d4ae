/*
 * Builds a LiveChatApiImpl from five scope bindings: ChatStatusApi, AsyncRunner, ChatBackendApi,
 * DeviceClock and DispatcherProvider. ChatBackendApi comes from the "chat-backend" Retrofit lookup
 * in ChatBackendApiDefinition.
 */
package app.di29

import app.api.impl.LiveChatApiImpl
import dispatch.AsyncRunner
import app.clock.DeviceClock
import app.network.service.ChatBackendApi
import app.network.service.ChatStatusApi
import dispatchers.DispatcherProvider
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TransactionServiceFactoryDefinition : Function2<Scope, ParametersHolder, LiveChatApiImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): LiveChatApiImpl {
        val chatStatusApi = scope.get<ChatStatusApi>()
        val dispatcher = scope.get<AsyncRunner>()
        val chatBackendApi = scope.get<ChatBackendApi>()
        val clock = scope.get<DeviceClock>()
        // Despite its local name, this is the DispatcherProvider binding.
        val analyticsTracker = scope.get<DispatcherProvider>()
        // The arguments are positional in the order status API, runner, backend API, clock,
        // dispatcher provider, and they must keep the constructor's order.
        return LiveChatApiImpl(chatStatusApi, dispatcher, chatBackendApi, clock, analyticsTracker)
    }

    companion object {
        val instance = TransactionServiceFactoryDefinition()
    }
}
