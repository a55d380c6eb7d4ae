/*
 * Koin definition that loads the app settings and then returns an AccessKeyInterceptor built with
 * a fixed key string.
 */
package app.di29

import interceptors.AccessKeyInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.AppSettings

object AppIdentifierDefinition : (Scope, ParametersHolder) -> AccessKeyInterceptor {
    override fun invoke(scope: Scope, params: ParametersHolder): AccessKeyInterceptor {
        // Loading runs every time this definition is invoked, before the interceptor exists.
        scope.get<AppSettings>().load()
        return AccessKeyInterceptor("ACCESS_KEY_PLACEHOLDER")
    }
}
