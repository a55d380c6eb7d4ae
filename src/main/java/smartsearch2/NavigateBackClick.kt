/*
 * Sends a back press to the activity that hosts the smart search header fragment.
 */
package smartsearch2

import android.view.View
import jaja.co.uk.presentation.screens.smartsearch.smartSearchHeader.SmartSearchHeaderFragment

class NavigateBackClick(private val fragment: SmartSearchHeaderFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.requireActivity().onBackPressed()
    }
}
