/*
 * Cuts a string down to at most 25 user-perceived characters. It keeps only those found in
 * allowedSymbols, or whose first UTF-16 unit falls in a fixed set of Unicode blocks built once at
 * construction. filter splits the input with a character BreakIterator, tests each piece and joins
 * the survivors.
 */
package app.text.emoji

import java.lang.Character.UnicodeBlock
import java.text.BreakIterator
import java.util.Locale

class EmojiStripper(private val allowedSymbols: String) : TextFilter
{

    private val emojiBlocks: Set<UnicodeBlock>

    init {
        val blocks = HashSet<UnicodeBlock>()
        blocks.add(UnicodeBlock.EMOTICONS)
        blocks.add(UnicodeBlock.MISCELLANEOUS_SYMBOLS_AND_PICTOGRAPHS)
        blocks.add(UnicodeBlock.MISCELLANEOUS_TECHNICAL)
        blocks.add(UnicodeBlock.MISCELLANEOUS_SYMBOLS)
        blocks.add(UnicodeBlock.MISCELLANEOUS_SYMBOLS_AND_ARROWS)
        blocks.add(UnicodeBlock.ALCHEMICAL_SYMBOLS)
        blocks.add(UnicodeBlock.TRANSPORT_AND_MAP_SYMBOLS)
        blocks.add(UnicodeBlock.GEOMETRIC_SHAPES)
        blocks.add(UnicodeBlock.DINGBATS)
        // symbol[0] is a single UTF-16 unit, so every character outside the Basic Multilingual
        // Plane is looked up by its high surrogate and lands in this block.
        blocks.add(UnicodeBlock.HIGH_SURROGATES)
        blocks.add(UnicodeBlock.LOW_SURROGATES)
        emojiBlocks = blocks
    }

    override fun filter(input: String): String {

        // Split the input into user-perceived characters
        val subText: MutableList<String> = mutableListOf()
        val iterator = BreakIterator.getCharacterInstance(Locale.UK)
        iterator.setText(input)

        val iteration = generateSequence {
            val index = iterator.next()
            return@generateSequence if (index != BreakIterator.DONE) {
                // previous() rewinds to the start of the character just passed and next() returns
                // its end again, leaving the iterator where it was.
                input.substring(iterator.previous(), iterator.next())
            } else {
                null
            }
        }
        iteration.forEach {
            subText.add(it)
        }

        // Keep non-blank allowed symbols and anything from the emoji blocks
        val strippedSymbols = subText
            .filter { symbol ->

                return@filter when (symbol.isBlank()) {
                    // This is a substring match, so a multi-unit character is kept only if it
                    // appears whole and contiguous in allowedSymbols.
                    false -> allowedSymbols.contains(symbol, ignoreCase = false)
                            || emojiBlocks.contains(UnicodeBlock.of(symbol[0]))
                    else -> emojiBlocks.contains(UnicodeBlock.of(symbol[0]))
                }
            }

        return strippedSymbols.take(25).joinToString("")
    }
}
