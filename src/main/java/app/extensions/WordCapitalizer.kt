/*
 * Lowercases a word, then uppercases its first character, locale-independently: "hELLO" becomes
 * "Hello".
 */
package app.extensions

import java.util.Locale

object WordCapitalizer: (String) -> String {


    override fun invoke(str: String): String {
        return str.lowercase(Locale.ROOT).replaceFirstChar {
            it.uppercase(Locale.ROOT)
        }
    }

}
