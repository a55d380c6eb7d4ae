/*
 * Maps a cashback flag onto the badge of the cashback_graph navigation item in MainActivity.
 */
package app.main

import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.asda.co.uk.R

class CashbackGraphListener(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(hasCashback: Boolean) {
        // The boolean goes straight through as the badge flag.
        activity.showNavigationBadge(hasCashback, activity.findNavigationItem(R.id.cashback_graph))
    }
}
