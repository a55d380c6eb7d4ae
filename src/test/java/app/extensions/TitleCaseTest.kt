/*
 * Checks that capitalizeWords upper-cases the first letter of each space-separated word and
 * lower-cases the rest, keeps doubled spaces, and returns empty input unchanged.
 */
package app.extensions

import org.junit.Assert.assertEquals
import org.junit.Test

class TitleCaseTest {

    @Test
    fun capitalisesEachSpaceSeparatedWordAndLowersTheRest() {
        assertEquals("Mary-jane O'neil", capitalizeWords("mARY-JANE o'NEIL"))
        assertEquals("Hello  World", capitalizeWords("hELLO  wORLD"))
        assertEquals("", capitalizeWords(""))
    }
}
