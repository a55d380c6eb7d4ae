package text

/**
 * Gives a screen its texts; the statement module binds it to ContextTextProvider.
 */
interface TextProvider
