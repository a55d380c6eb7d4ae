/*
 * Predicate that accepts every date value, shared as one companion instance.
 */
package app.compose.widgets

class AllDatesSelectable : (Long) -> Boolean {
    override fun invoke(dateMillis: Long): Boolean = true

    companion object {
        val ALWAYS_SELECTABLE = AllDatesSelectable()
    }
}
