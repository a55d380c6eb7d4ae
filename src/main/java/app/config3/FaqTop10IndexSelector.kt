/*
 * Function object returning a question's top10QuestionIndex, through one shared companion
 * instance.
 */
package app.config3

class FaqTop10IndexSelector : (FaqQuestion) -> Int {
    override fun invoke(question: FaqQuestion): Int = question.top10QuestionIndex

    companion object {
        val instance = FaqTop10IndexSelector()
    }
}
