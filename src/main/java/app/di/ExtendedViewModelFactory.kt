package app.di

import app.email.args.ConfirmEmailChatAnswerProcessor
import parameters.ParametersHolder
import providers.AndroidContextProvider
import scopes.Scope

internal object ExtendedViewModelFactory : (Scope, ParametersHolder) -> ConfirmEmailChatAnswerProcessor {
    /**
     * Arguments resolve by type from the scope; the fifth is the Android context, so ordering must
     * match the constructor.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ConfirmEmailChatAnswerProcessor =
        ConfirmEmailChatAnswerProcessor(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            AndroidContextProvider.provide(scope),
            scope.get(),
            scope.get(),
        )
}
