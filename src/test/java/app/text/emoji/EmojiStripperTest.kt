/*
 * Checks that EmojiStripper keeps letters from its allowed set and emoji, drops other symbols and
 * spaces, and cuts input to 25 characters.
 */
package app.text.emoji

import org.junit.Assert.assertEquals
import org.junit.Test

class EmojiStripperTest {
    private val filter: TextFilter = EmojiStripper("abcdefghijklmnopqrstuvwxyz")

    @Test
    fun keepsAllowedLettersAndEmojiDropsOtherSymbols() {
        assertEquals("ab\uD83D\uDE00c", filter.filter("a#b \uD83D\uDE00!c"))
    }

    @Test
    fun keepsAtMost25Characters() {
        assertEquals("a".repeat(25), filter.filter("a".repeat(30)))
    }
}
