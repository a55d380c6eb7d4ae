package app.statement.model

/**
 * Key of a statement entry, identified by [value].
 */
sealed class StatementKey(val value: String) {

    /**
     * @param month The month of the statement.
     * @param dateId Identifier of the month, used as the key value.
     */
    data class Month(val month: String, val dateId: String) : StatementKey(dateId)

    /**
     * @param value Fixed key value of the placeholder.
     */
    class PlaceholderKey(value: String) : StatementKey(value) {
        companion object {
            /**
             * A shared instance. PlaceholderKey is not a data class, so equality is by reference,
             * not by value.
             */
            val PLACEHOLDER = PlaceholderKey("051a09ac-5439")
        }
    }
}
