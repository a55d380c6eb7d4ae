/*
 * Function object returning a FaqSection's sectionIndex, exposed through one shared companion
 * instance for reuse.
 */
package app.config3

import jaja.co.uk.domain.entity.faq.FaqSection

class FaqSectionIndexSelector : (FaqSection) -> Int {
    override fun invoke(section: FaqSection): Int = section.sectionIndex

    companion object {
        val instance = FaqSectionIndexSelector()
    }
}
