/*
 * Returns the fragment's activity at call time; requireActivity throws when the fragment is
 * detached.
 */
package jaja.co.uk.presentation.screens.card

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke() = fragment.requireActivity()
}
