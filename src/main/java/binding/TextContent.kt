/*
 * Row text for bullet lists, either plain or with a linked part and its click action.
 */
package binding

sealed class TextContent {
    data class Text(
        val text: String
    ) : TextContent()

    data class LinkedText(
        val text: String,
        val linkedText: String,
        val action: () -> Unit
    ) : TextContent()
}
