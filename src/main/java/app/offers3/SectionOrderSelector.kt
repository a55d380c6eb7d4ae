package app.offers3

/**
 * Maps a section to its order, which may be null.
 */
object SectionOrderSelector : (UIOffersSection) -> Int? {
    override fun invoke(section: UIOffersSection): Int? = section.order
}
