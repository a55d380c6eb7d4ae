/*
 * Function object returning a FaqSection's displayName, exposed through one shared companion
 * instance for reuse.
 */
package app.config3

import jaja.co.uk.domain.entity.faq.FaqSection

class FaqSectionNameSelector : (FaqSection) -> String {
    override fun invoke(section: FaqSection): String = section.displayName

    companion object {
        val instance = FaqSectionNameSelector()
    }
}
