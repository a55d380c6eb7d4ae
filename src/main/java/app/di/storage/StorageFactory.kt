package app.di.storage

import app.contact.ContactStore
import app.emailcheck.EmailConfirmationChecker
import app.emailcheck.MainActivityHook
import kotlin.jvm.functions.Function2
import launcher.IntentLauncher
import nb0.ParametersHolder
import qb0.Scope

internal object StorageFactory : Function2<Scope, ParametersHolder, MainActivityHook> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MainActivityHook {
        // Each cast throws ClassCastException if its lookup returns a different type; p2 is not
        // used.
        return EmailConfirmationChecker(
            p1.a(null, ContactStore::class, null) as ContactStore,
            p1.a(null, IntentLauncher::class, null) as IntentLauncher
        )
    }
}
