/*
 * Holds one FAQ row: its question, whether it is expanded, and its highlight text.
 */
package app.faq

import app.config3.ScreenText

data class FaqQuestionItem(
        val question: ScreenText,
        val expanded: Boolean,
        val highlightedText: String?,
)
