package app.faq

/**
 * isLoaded is the first element of the view model's results pair.
 */
data class FaqResults(
        val questions: List<FaqQuestionItem>,
        val isLoaded: Boolean,
)
