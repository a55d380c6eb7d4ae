/*
 * Click handler that sends the given fragment to the FAQ search destination.
 */
package app.faq

import android.view.View
import jaja.asda.co.uk.R
import app.document.ui.BaseFragment

class FaqSearchClickHandler(val fragment: BaseFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.navigateTo(R.id.faqSearchAction)
    }
}
