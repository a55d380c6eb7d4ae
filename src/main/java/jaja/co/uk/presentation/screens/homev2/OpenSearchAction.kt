/*
 * Navigates from the home fragment to the search destination through its navigation controller,
 * with an action that carries no arguments.
 */
package jaja.co.uk.presentation.screens.homev2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import jaja.asda.co.uk.R

class OpenSearchAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val directions = ActionOnlyNavDirections(R.id.toSearch)
        fragment.findNavController().navigate(directions)
    }
}
