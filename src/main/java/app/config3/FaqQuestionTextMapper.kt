/*
 * Maps a FaqQuestion to its question text, through one shared instance.
 */
package app.config3

class FaqQuestionTextMapper : (FaqQuestion) -> String {
    override fun invoke(question: FaqQuestion): String = question.question

    companion object {
        val instance = FaqQuestionTextMapper()
    }
}
