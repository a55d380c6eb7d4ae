package emoji

import android.text.InputFilter
import android.text.Spanned

/**
 * Second input filter of the text fields: drops the joiners and selectors that build emoji
 * sequences (zero-width joiner, variation selectors, combining keycap), which the first filter
 * (inputfilter.DefinitionRegistrar) lets through once the pictographs themselves are gone.
 */
class LoadCategoriesContinuation : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val kept = StringBuilder()
        for (index in start until end) {
            val char = source[index]
            if (char != '\u200D' && char != '\u20E3' && char !in '\uFE00'..'\uFE0F') kept.append(char)
        }
        return if (kept.length == end - start) null else kept
    }
}
