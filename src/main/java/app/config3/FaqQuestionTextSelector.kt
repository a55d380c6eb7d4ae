/*
 * Selects a FaqQuestion's question text, exactly as FaqQuestionTextMapper does, through a shared
 * instance.
 */
package app.config3

class FaqQuestionTextSelector : (FaqQuestion) -> String {
    override fun invoke(question: FaqQuestion): String = question.question

    companion object {
        val instance = FaqQuestionTextSelector()
    }
}
