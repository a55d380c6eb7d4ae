/*
 * Click handler, written as a plain function type, that ignores the clicked view and navigates the
 * fragment to actionGoGreen.
 */
package app.statement.history

import android.view.View
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.statement.history.DradaLioFragment

internal class GoGreenClickListener(
    private val fragment: DradaLioFragment
) : ((View) -> Unit) {
    override fun invoke(it: View) {
        fragment.navigateTo(R.id.actionGoGreen)
    }
}
