/*
 * On each navigation change, sets the window's system UI visibility flags to one of two fixed
 * values, chosen by the destination graph.
 */
package app.main

import androidx.navigation.NavBackStackEntry
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.asda.co.uk.R

class SystemUiListener(private val activity: MainActivity) : (NavBackStackEntry) -> Unit {
    override fun invoke(entry: NavBackStackEntry) {
        val currentDestinationId = entry.destination.id
        // Card and invite screens additionally use dark status bar icons
        if (currentDestinationId == R.id.card_graph || currentDestinationId == R.id.invite_graph) {
            // The same value covers both card_graph and invite_graph.
            activity.window.decorView.systemUiVisibility = 9472
        } else {
            // Every other destination gets this value, which overwrites the one set for card or
            // invite.
            activity.window.decorView.systemUiVisibility = 1280
        }
    }
}
