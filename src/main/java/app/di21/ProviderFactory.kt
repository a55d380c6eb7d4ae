package app.di21

import appcontext.AndroidContextProvider
import changepin.chat.ChangePinChatItemsProvider
import parameter.ParametersHolder
import scope.Scope

object ProviderFactory : Function2<Scope, ParametersHolder, ChangePinChatItemsProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChangePinChatItemsProvider {
        // The context comes from AndroidContextProvider for this scope, not from a direct scope
        // lookup.
        return ChangePinChatItemsProvider(
            AndroidContextProvider.provideContext(scope)
            )
    }
}
