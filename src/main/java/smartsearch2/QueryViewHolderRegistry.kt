package smartsearch2

/**
 * Keeps the query input row once it is created, so the header can reach its text field.
 */
internal interface QueryViewHolderRegistry {
    fun registerQueryHolder(queryViewHolder: QueryInputViewHolder)
}
