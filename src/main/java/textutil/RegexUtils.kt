package textutil

import android.util.Log
import java.util.regex.PatternSyntaxException

/**
 * Matching of a value against a regular expression given as text.
 */
object RegexUtils {
    /**
     * True when [value] matches [pattern] as a whole; an invalid [pattern] gives false (and is
     * logged when [logFailures] is set).
     */
    fun matches(pattern: String, value: String, logFailures: Boolean): Boolean =
        try {
            Regex(pattern).matches(value)
        } catch (e: PatternSyntaxException) {
            if (logFailures) Log.w("RegexUtils", "Invalid pattern: $pattern", e)
            false
        }
}
