package app.di4

import dorrerio.FeatureToggles
import googlepay.FragmentContract

object ConfigServiceDefinition : (qb0.d_2, nb0.a_2) -> Any {
    /**
     * Builds a FragmentContract from the scope's FeatureToggles; the cast throws on any other
     * type.
     */
    override fun invoke(scope: qb0.d_2, parameters: nb0.a_2): Any {
        val featureToggles: Any = scope.a<Any>(null, FeatureToggles::class, null)
        val actual = FragmentContract(featureToggles as FeatureToggles)
        return actual
    }
}
