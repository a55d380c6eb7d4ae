package inputfilter

import android.text.InputFilter
import android.text.Spanned

/** Input filter of the text fields: typed or pasted text holding an emoji is not taken. */
class DefinitionRegistrar : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        for (index in start until end) {
            val type = Character.getType(source[index])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                return ""
            }
        }
        return null
    }
}
