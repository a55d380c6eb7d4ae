package app.home.balance

/**
 * Content type selector that gives no content type.
 */
object NullSectionSelector : (Any?) -> Any? {
    /**
     * Every entry gets the same null content type, so all rows share one reuse pool.
     */
    override fun invoke(it: Any?): Any? = null
}
