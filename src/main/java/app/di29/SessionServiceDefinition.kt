package app.di29

import app.async.TokenStore
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SessionServiceDefinition : Function2<Scope, ParametersHolder, TokenStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): TokenStore {
        // The only dependency is Gson, resolved by the named parameter's type.
        return TokenStore(gson = scope.get())
    }

    companion object {
        val instance = SessionServiceDefinition()
    }
}
