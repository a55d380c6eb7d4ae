/*
 * Maps a list index to the mapper's result for the item at that index.
 */
package app.chat3

import app.chat3.model.ChatItem

private class IndexedIdMapper(
    private val mapper: (ChatItem) -> Any?, private val items: List<ChatItem>
): (Int) -> Any? {
    override fun invoke(value: Int): Any? {
        return mapper(items[value])
    }
}
