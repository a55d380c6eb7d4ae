/*
 * Strips every non-digit character and adds a slash after the first two digits once a third digit
 * exists, keeping at most four digits. For example, "12a345" becomes "12/34", "123" becomes
 * "12/3", and "12" and "1" are returned unchanged.
 */
package app.text3

object DigitsFormatter {
    @JvmField
    val NON_DIGITS: Regex = Regex(pattern = "\\D")

    /**
     * Keeps only the digits and formats the first two pairs as "12/34".
     */
    @JvmStatic
    fun format(
        string: String
    ): String {
        var replace: String = NON_DIGITS.replace(input = string, replacement = "")

        if (replace.length >= 2) {
            val chunked: List<String> = replace.chunked(size = 2)
            val string2: String = chunked[0]
            val separator: String = if (replace.length >= 3) "/" else ""

            replace = if (chunked.size == 1) string2 + separator else string2 + "/" + chunked[1]
        }

        return replace
    }
}
