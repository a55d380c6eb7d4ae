/*
 * Koin module registering FeatureFlagsImpl as a factory, so each request builds a new instance.
 */
package di4

import featureflags.FeatureFlagsImpl
import org.koin.dsl.module

val licensesModule = module {
    factory<FeatureFlagsImpl>(definition = LicenseServiceFactory)
}
