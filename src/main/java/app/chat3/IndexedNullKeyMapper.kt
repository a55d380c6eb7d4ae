/*
 * Applies an untyped mapper to the item at the given index in items.
 */
package app.chat3

import app.chat3.model.ChatItem

private class IndexedNullKeyMapper(
    private val mapper: (Any?) -> Any?, private val items: List<ChatItem>
): (Int) -> Any? {
    override fun invoke(value: Int): Any? {
        return mapper(items[value])
    }
}
