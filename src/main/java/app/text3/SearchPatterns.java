package app.text3;

import t90.g_2;

public final class SearchPatterns {
    /**
     * Pattern text is four dots, one per character.
     */
    public static final g_2 FOUR_ANY_CHARS_PATTERN = new g_2("....");
    /**
     * Pattern text \D, a single non-digit character.
     */
    public static final g_2 NON_DIGITS_PATTERN = new g_2("\\D");
}
