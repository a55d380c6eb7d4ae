/*
 * Function object returning a question's questionIndex, through one shared companion instance.
 */
package app.config3

class FaqQuestionIndexSelector : (FaqQuestion) -> Int {
    override fun invoke(question: FaqQuestion): Int = question.questionIndex

    companion object {
        val instance = FaqQuestionIndexSelector()
    }
}
