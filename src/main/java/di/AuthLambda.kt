/*
 * Builds a new ResponseFileSaver around the AuthApi resolved from the scope. AppModuleDefinition
 * binds it as the FileSaver factory.
 */
package di

import app.auth.AuthApi
import app.download.ResponseFileSaver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthLambda : (Scope, ParametersHolder) -> ResponseFileSaver {
    override fun invoke(scope: Scope, it: ParametersHolder): ResponseFileSaver {
        return ResponseFileSaver(scope.get<AuthApi>() as AuthApi)
    }
}
