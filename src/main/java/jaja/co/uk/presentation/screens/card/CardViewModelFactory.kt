/*
 * Builds the CardFeaturesAvailabilityViewModel on demand by calling resolveViewModel with the
 * store from RequireActivityProvider, the fragment's default creation extras and the fragment's
 * scope. Each call also reads the activity at that time, so it needs the fragment to be attached.
 */
package jaja.co.uk.presentation.screens.card

import androidx.fragment.app.Fragment
import app.card3.CardFeaturesAvailabilityViewModel
import interceptors.FragmentScopeHelper
import viewmodel.resolveViewModel

class CardViewModelFactory(
    private val fragment: Fragment,
    private val provider: RequireActivityProvider
) : () -> CardFeaturesAvailabilityViewModel {
    // Resolved against the activity's store, so the view model is shared with the activity.
    override fun invoke() =
        resolveViewModel(
            CardFeaturesAvailabilityViewModel::class,
            provider().viewModelStore,
            null,
            fragment.defaultViewModelCreationExtras,
            null,
            FragmentScopeHelper.fragmentScope(fragment),
            null
        )
}
