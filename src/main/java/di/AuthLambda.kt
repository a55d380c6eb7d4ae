package di

import app.api.AuthApi
import app.download.ResponseFileSaver
import app.inject.parameter.ParametersHolder
import app.inject.scope.Scope

object AuthLambda : (Scope, ParametersHolder) -> ResponseFileSaver {
    /**
     * Backs FileSaver lookups; requires an AuthApi binding in the same scope.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ResponseFileSaver {
        return ResponseFileSaver(scope.get(null, AuthApi::class, null) as AuthApi)
    }
}
