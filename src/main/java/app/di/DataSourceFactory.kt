package app.di

import app.email.args.ConfirmEmailChatFlow
import parameters.ParametersHolder
import providers.AndroidContextProvider
import scopes.Scope

internal object DataSourceFactory : (Scope, ParametersHolder) -> ConfirmEmailChatFlow {
    /**
     * The flow's only dependency is the Android context, taken from the same scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ConfirmEmailChatFlow =
        ConfirmEmailChatFlow(
            AndroidContextProvider.provide(scope)
        )
}
