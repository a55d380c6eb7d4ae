package jaja.co.uk.presentation.screens.card

import android.view.View

/** A tap on one of the card tab's cells, run by the fragment's debounce. */
class CardClickAction(private val view: View, private val fragment: CardFragment) : () -> Unit {
    override fun invoke() = fragment.onCardCellClicked(view)
}
