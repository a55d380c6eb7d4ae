package featureflags

import dorrerio.FeatureToggles

/**
 * The feature flags as screens read them: `flags[feature]` is the state of that feature, as the
 * app's [FeatureToggles] hold it.
 */
class FeatureFlagsImpl(val flags: FeatureToggles)

/** The name the payment screens give [FeatureFlagsImpl]. */
typealias FeatureFlagStore = FeatureFlagsImpl
