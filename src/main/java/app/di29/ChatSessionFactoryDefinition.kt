/*
 * Builds the address search implementation, imported as AddressSearchApiImpl, from the scope's
 * AddressApi and AsyncRunner bindings and a fixed string. Before that it calls onSecond on the
 * ToggleCallback binding.
 */
package app.di29

import app.api.impl.AddressSearchAPIImpl as AddressSearchApiImpl
import dispatch.AsyncRunner
import app.crypto2.ToggleCallback
import app.network.service.AddressApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ChatSessionFactoryDefinition : Function2<Scope, ParametersHolder, AddressSearchApiImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddressSearchApiImpl {
        val addressApi = scope.get<AddressApi>()
        val dispatcher = scope.get<AsyncRunner>()
        // onSecond runs only for its side effect, and any result is dropped. It runs each time
        // this definition is invoked.
        scope.get<ToggleCallback>().onSecond()
        return AddressSearchApiImpl(addressApi, dispatcher, "YOUR_API_KEY")
    }

    companion object {
        val instance = ChatSessionFactoryDefinition()
    }
}
