/*
 * Navigation directions that carry an FAQ section to its destination by serializing it into the
 * argument bundle.
 */
package faq

import android.os.Bundle
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.faq.FaqSection

/** Opens the questions of [section] (faqSectionAction, argument "section"). */
data class FaqSectionAction(val section: FaqSection) : NavDirections {
    override val actionId: Int = R.id.faqSectionAction

    /**
     * A new bundle is built on each read.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("section", section) }
}
