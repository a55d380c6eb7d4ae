/*
 * Click handler that sends the given help screen to the FAQ sections destination.
 */
package app.help.livechat

import android.view.View
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.more.help.HelpFragment

internal class FaqNavigationAction(private val fragment: HelpFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            navigateTo(R.id.faqSectionsAction)
        }
    }
}
