package store

/**
 * One sort key of a stored query: the field to sort on and its direction.
 */
data class RecentSearchItem(val fieldName: String, val direction: SortDirection) {
    enum class SortDirection { ASC, DESC }
}
