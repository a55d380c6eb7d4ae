/*
 * Realm record of one FAQ question and answer, grouped by section and subsection ids, with index
 * fields and a top-10 flag.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class FAQQuestionDTO(
    var sectionName: String = "",
    var sectionId: String = "",
    var sectionIndex: Int = 0,
    var subSectionName: String = "",
    var subSectionId: String = "",
    var subSectionIndex: Int = 0,
    @PrimaryKey var question: String = "",
    var answer: String = "",
    var top10: Boolean = false,
    var questionIndex: Int = 0,
    var top10QuestionIndex: Int = 0
) : RealmModel {
    companion object {
        const val SECTION_ID = "sectionId"
        const val SUB_SECTION_ID = "subSectionId"
        const val TOP_10 = "top10"
        /**
         * The question text is the key, so two records can't share identical question text.
         */
        const val PRIMARY_KEY = "question"
    }
}
