package googlepay

import dorrerio.FeatureToggles

/** Gives Google Pay's use cases the feature flags (built by app.di4.ConfigServiceDefinition). */
class FragmentContract(val repository: FeatureToggles)
