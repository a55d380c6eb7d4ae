/*
 * Joins flat question records to the section tree by question id. The result has one FaqQuestion
 * for each question that some subsection lists, kept in the order of the questions list.
 */
package solbevio

import app.config3.FaqQuestion

class FaqMergerImpl : CardDataSource {

    override fun merge(
        sections: List<FaqSections.RootSection>,
        questions: List<FaqQuestions.Question>
    ): ArrayList<FaqQuestion> {
        val faqQuestions = arrayListOf<FaqQuestion>()
        questions.forEach { question ->
            // The first subsection listing the question id wins; questions outside every section are skipped.
            var rootSection: FaqSections.RootSection? = null
            var subSection: FaqSections.SubSection? = null
            // The labelled break leaves both loops at the first match. Roots are scanned in list
            // order, then their subsections, so a question listed twice is still added only once.
            searching@ for (root in sections) {
                for (sub in root.subSections) {
                    if (sub.questions.contains(question.id)) {
                        rootSection = root
                        subSection = sub
                        break@searching
                    }
                }
            }
            // For example, if "q7" is found in subsection S of root R, the result holds R's name,
            // id and index, then S's, then the question's own fields.
            val merged = if (rootSection != null && subSection != null) {
                FaqQuestion(
                    rootSection.name, rootSection.id, rootSection.index,
                    subSection.name, subSection.id,  subSection.index,
                    question.question, question.answer, question.top10, question.index, question.top10Index
                )
            } else {
                null
            }
            if (merged != null) faqQuestions.add(merged)
        }
        return faqQuestions
    }

}
