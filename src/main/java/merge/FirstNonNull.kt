/*
 * Returns its first argument unless it is null, and otherwise returns the second.
 */
package merge

object FirstNonNull : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, fallback: Any?) = value ?: fallback
}
