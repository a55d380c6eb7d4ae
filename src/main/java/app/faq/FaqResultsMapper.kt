/*
 * Turns the view model's loaded flag and question list into FaqResults rows, with the selected
 * question marked as expanded. It also writes back to the view model when it auto-selects a lone
 * result.
 */
package app.faq

import app.config3.ScreenText

class FaqResultsMapper(val viewModel: FaqSearchViewModel) : (Pair<Boolean, List<ScreenText>>) -> FaqResults {
    override fun invoke(data: Pair<Boolean, List<ScreenText>>): FaqResults {
        val (isLoaded, questions) = data

        // A single result is selected automatically until the user picks a question
        if (questions.size == 1 && !viewModel.hasChanged) {
            viewModel.hasChanged = false
            val question = questions.first()
            // Only assigns when the value differs, so an unchanged selection is not rewritten.
            if (viewModel.selectedQuestion != question) {
                viewModel.selectedQuestion = question
            }
        }

        // Every row gets the same highlighted text, and a row is expanded only if its question
        // equals the selected one.
        val questionsList = questions.map { question ->
            FaqQuestionItem(question, question == viewModel.selectedQuestion, viewModel.getHighlightedText())
        }

        return FaqResults(questionsList, isLoaded)
    }
}
