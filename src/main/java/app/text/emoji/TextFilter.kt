package app.text.emoji

/** Turns typed text into the text a field keeps (EmojiStripper for tag input). */
interface TextFilter {
    fun filter(input: String): String
}
