/*
 * Pairs an id of any type with a field name; as a data class it compares and hashes by both
 * values.
 */
package primarykey

data class PrimaryKeyHolder(val id: Any, val fieldName: String)
