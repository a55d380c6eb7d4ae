package app.home.balance

/**
 * Lambda wrapper for the content-type lookup in [TimelineListBuilder].
 */
class ItemTypeLookup(
    private val nullSelector: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The entry is read but ignored, so index still has to be in range.
     */
    override fun invoke(index: Int): Any? = nullSelector(items[index])
}
