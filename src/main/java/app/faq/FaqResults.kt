package app.faq

/**
 * isLoaded is the first element of the view model's results pair.
 */
data class FaqResults(
        val questions: List<FaqQuestionItem>,
        val isLoaded: Boolean,
) {
    /** The rows, as the search results list reads them. */
    val items: List<FaqQuestionItem> get() = questions

    /** A query was searched (the results are those of a fetch). */
    val hasQuery: Boolean get() = isLoaded
}
