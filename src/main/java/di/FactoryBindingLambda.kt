/*
 * Builds a ProfileHolder around a ServiceBundle resolved from the scope. ServiceBundle is a
 * factory binding, so each holder gets a new one.
 */
package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session.ProfileHolder
import session.ServiceBundle

object FactoryBindingLambda : (Scope, ParametersHolder) -> ProfileHolder {
    override fun invoke(scope: Scope, it: ParametersHolder): ProfileHolder {
        return ProfileHolder(scope.get<ServiceBundle>() as ServiceBundle)
    }
}
