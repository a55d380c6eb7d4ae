/*
 * Creates a new ChangePinChatItemsProvider on each resolution from the application Context given
 * to Koin through androidContext at start-up.
 */
package app.di21

import org.koin.android.ext.koin.androidContext
import changepin.chat.ChangePinChatItemsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProviderFactory : Function2<Scope, ParametersHolder, ChangePinChatItemsProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChangePinChatItemsProvider {
        return ChangePinChatItemsProvider(
            scope.androidContext()
            )
    }
}
