/*
 * Looks up FeatureToggles in the fragment scope of the given callbacks on every invoke, with no
 * caching here.
 */
package jaja.co.uk.presentation.screens.card

import android.content.ComponentCallbacks
import interceptors.FragmentScopeHelper
import dorrerio.FeatureToggles

class DependencyProvider(private val callbacks: ComponentCallbacks) : () -> FeatureToggles {
    override fun invoke(): FeatureToggles =
        FragmentScopeHelper.fragmentScope(callbacks).get(null, FeatureToggles::class, null)
}
