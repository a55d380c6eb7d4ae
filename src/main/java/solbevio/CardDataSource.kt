package solbevio

import app.config3.FaqQuestion

/** Joins the content service's sections and questions into FAQ questions. */
interface CardDataSource {
    fun merge(sections: List<FaqSections.RootSection>, questions: List<FaqQuestions.Question>): List<FaqQuestion>
}
