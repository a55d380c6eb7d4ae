package app.di29

import repository.BannerRepository
import interceptors.LicensingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that wraps the BannerRepository resolved from the scope in a new
 * LicensingInterceptor.
 */
object DataStoreDefinition : (Scope, ParametersHolder) -> LicensingInterceptor {
    override fun invoke(scope: Scope, params: ParametersHolder): LicensingInterceptor {
        return LicensingInterceptor(scope.get<BannerRepository>())
    }
}
