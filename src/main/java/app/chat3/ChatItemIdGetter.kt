/*
 * Maps a chat item to its id, returned as a nullable Any.
 */
package app.chat3

import app.chat3.model.ChatItem

private object ChatItemIdGetter: (ChatItem) -> Any? {
    override fun invoke(value: ChatItem): Any? {
        return value.id
    }
}
