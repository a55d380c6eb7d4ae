/*
 * Builds a KeyedValue field by field, using the parent's key and delegate where they are non-null
 * and the child's otherwise.
 */
package merge

object MergeEntries : Function2<KeyedValue?, KeyedValue, KeyedValue> {
    override fun invoke(parentValue: KeyedValue?, childValue: KeyedValue) = KeyedValue(parentValue?.key ?: childValue.key, parentValue?.delegate ?: childValue.delegate)
}
