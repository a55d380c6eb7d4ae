/*
 * Builds a new ConfirmEmailChatFlow from the Koin scope's Android context, so Koin must be started
 * with an Android context.
 */
package app.di

import app.email.args.ConfirmEmailChatFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object DataSourceFactory : (Scope, ParametersHolder) -> ConfirmEmailChatFlow {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfirmEmailChatFlow =
        ConfirmEmailChatFlow(
            scope.androidContext()
        )
}
