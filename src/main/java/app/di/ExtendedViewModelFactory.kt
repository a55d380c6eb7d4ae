/*
 * Builds a ConfirmEmailChatAnswerProcessor from seven arguments: six are resolved from the Koin
 * scope by the inferred type of each constructor parameter, and the scope's Android context is
 * passed fifth.
 */
package app.di

import app.email.args.ConfirmEmailChatAnswerProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object ExtendedViewModelFactory : (Scope, ParametersHolder) -> ConfirmEmailChatAnswerProcessor {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfirmEmailChatAnswerProcessor =
        ConfirmEmailChatAnswerProcessor(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.androidContext(),
            scope.get(),
            scope.get(),
        )
}
