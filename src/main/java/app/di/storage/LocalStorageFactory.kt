package app.di.storage

import app.emailcheck.MainActivityHook
import app.emailcheck.NoOpMainActivityHook
import kotlin.jvm.functions.Function2
import nb0.ParametersHolder
import qb0.Scope

/**
 * Ignores both the scope and the parameters; every call returns a new NoOpMainActivityHook.
 */
internal object LocalStorageFactory : Function2<Scope, ParametersHolder, MainActivityHook> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MainActivityHook {
        return NoOpMainActivityHook()
    }
}
