/*
 * Click handler that turns a view tap into a back press on the fragment's activity, and does
 * nothing while activity is null.
 */
package app.ui2

import android.view.View
import jaja.co.uk.presentation.screens.card.viewPin.viewPin.ViewPinFragment

class BackPressClickListener(private val fragment: ViewPinFragment) : Function1<View, Unit> {
    override operator fun invoke(view: View) {
        with (fragment) {
            activity?.onBackPressed()
        }
    }
}
