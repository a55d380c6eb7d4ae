/*
 * Supplies MainActivityHook as a new EmailConfirmationChecker on each call. Its ContactStore and
 * IntentLauncher are resolved from the calling scope in constructor order, and the parameters
 * holder is ignored.
 */
package app.di.storage

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.contact.ContactStore
import app.emailcheck.EmailConfirmationChecker
import app.emailcheck.MainActivityHook
import launcher.IntentLauncher

internal object StorageFactory : Function2<Scope, ParametersHolder, MainActivityHook> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MainActivityHook {
        return EmailConfirmationChecker(
            p1.get<ContactStore>(ContactStore::class, null, null) as ContactStore,
            p1.get<IntentLauncher>(IntentLauncher::class, null, null) as IntentLauncher
        )
    }
}
