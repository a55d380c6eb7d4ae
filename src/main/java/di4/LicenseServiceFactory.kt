/*
 * Koin factory definition that builds FeatureFlagsImpl from the FeatureToggles resolved in the
 * requesting scope; the passed parameters are not used.
 */
package di4

import featureflags.FeatureFlagsImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dorrerio.FeatureToggles

internal object LicenseServiceFactory : (Scope, ParametersHolder) -> FeatureFlagsImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FeatureFlagsImpl {
        return FeatureFlagsImpl(
            scope.get<FeatureToggles>(),
        )
    }
}
