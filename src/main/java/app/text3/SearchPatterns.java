/*
 * Shared regexes compiled once at class load: one matches any four non-newline characters, the
 * other any single non-digit.
 */
package app.text3;

import kotlin.text.Regex;

public final class SearchPatterns {
    public static final Regex FOUR_ANY_CHARS_PATTERN = new Regex("....");
    public static final Regex NON_DIGITS_PATTERN = new Regex("\\D");
}
