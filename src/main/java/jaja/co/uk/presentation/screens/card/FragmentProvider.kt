/*
 * Returns the wrapped fragment itself on every call, with no lookup.
 */
package jaja.co.uk.presentation.screens.card

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
