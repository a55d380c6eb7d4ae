/*
 * No-argument click handler that forwards to the fragment view model's updateGoGreen.
 */
package quameTec

import jaja.co.uk.presentation.screens.statement.goGreen.GoGreenFragment

class GoGreenUpdateClick(val fragment: GoGreenFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.viewModel) {
            updateGoGreen()
        }
    }
}
