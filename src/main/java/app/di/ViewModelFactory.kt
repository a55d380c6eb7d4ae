/*
 * Builds a ConfirmEmailChatViewModel from six dependencies, each resolved from the Koin scope by
 * the type of the matching constructor parameter.
 */
package app.di

import app.email.args.ConfirmEmailChatViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactory : (Scope, ParametersHolder) -> ConfirmEmailChatViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfirmEmailChatViewModel =
        ConfirmEmailChatViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
