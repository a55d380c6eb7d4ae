package app.help.model

/** A chat as the message centre lists it: its id, title (null: none given), date and last message. */
data class ChatItem(
    val id: String,
    val title: String?,
    val date: String,
    val chatMessage: String,
) {
    /** The row's right-hand caption: the chat's date. */
    val subtitle: String get() = date

    /** The row's text under the title: the last message. */
    val preview: String get() = chatMessage
}
