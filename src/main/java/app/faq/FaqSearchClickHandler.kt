package app.faq

import android.view.View
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.faq.section.FaqSectionFragment

/**
 * Click listener that ignores the clicked view and opens FAQ search.
 */
class FaqSearchClickHandler(val fragment: FaqSectionFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.navigateTo(R.id.faqSearchAction)
    }
}
