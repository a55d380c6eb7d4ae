/*
 * Supplies a MainActivityHook that does nothing: each call returns a new NoOpMainActivityHook and
 * resolves nothing from the scope.
 */
package app.di.storage

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.emailcheck.MainActivityHook
import app.emailcheck.NoOpMainActivityHook

internal object LocalStorageFactory : Function2<Scope, ParametersHolder, MainActivityHook> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MainActivityHook {
        return NoOpMainActivityHook()
    }
}
