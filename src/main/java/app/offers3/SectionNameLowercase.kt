/*
 * Maps a section to its name, lowercased with the default locale.
 */
package app.offers3

import java.util.Locale

object SectionNameLowercase : (UIOffersSection) -> String {
    override fun invoke(section: UIOffersSection): String = section.name.lowercase(Locale.getDefault())
}
