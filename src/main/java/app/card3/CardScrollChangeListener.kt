/*
 * Toggles clipping on the card screen's scroll view, so children and padding are drawn unclipped
 * only while it rests at the top.
 */
package app.card3

import android.view.View
import app.databinding.CardScreenBinding

class CardScrollChangeListener(private val binding: CardScreenBinding) :
    View.OnScrollChangeListener {

    override fun onScrollChange(v: View, x: Int, y: Int, oldX: Int, oldY: Int) {
        with(binding.scrollView) {
            // Reads the view's own scrollY, not the y argument: 0 turns clipping off, and any
            // other value turns it on.
            if (scrollY == 0) {
                clipChildren = false
                clipToPadding = false
            } else {
                clipChildren = true
                clipToPadding = true
            }
        }
    }
}
