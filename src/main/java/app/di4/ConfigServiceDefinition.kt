/*
 * Koin factory that resolves FeatureToggles from the scope and passes it to a new FragmentContract
 * on each request.
 */
package app.di4

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import dorrerio.FeatureToggles
import googlepay.FragmentContract

object ConfigServiceDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val featureToggles: Any = scope.get<Any>(FeatureToggles::class, null, null)
        val actual = FragmentContract(featureToggles as FeatureToggles)
        return actual
    }
}
