/*
 * Maps FAQ questions between FAQQuestionDTO and FaqQuestion by passing eleven values by position:
 * section and subsection name, id and index, question text, answer, the top10 flag and both
 * ordering indexes.
 */
package app.data.mapper

import app.config3.FaqQuestion
import io.realm.RealmObject
import jaja.co.uk.data.repositories.dto.FAQQuestionDTO
import realm.mapping.RealmMapper

class FaqQuestionConverter : RealmMapper<FAQQuestionDTO, FaqQuestion> {
    override fun toEntity(realmObject: FAQQuestionDTO) = realmObject.run {
        FaqQuestion(
            sectionName
            , sectionId
            , sectionIndex
            , subSectionName
            , subSectionId
            , subSectionIndex
            , question
            , answer
            , top10
            , questionIndex
            , top10QuestionIndex
        )
    }

    /**
     * The DTO's question and answer positions are filled from title() and subtitle(), so changing
     * either method changes what gets stored.
     */
    override fun toRealmObject(entity: FaqQuestion) = entity.run {
        FAQQuestionDTO(
            sectionName
            , sectionId
            , sectionIndex
            , subSectionName
            , subSectionId
            , subSectionIndex
            , title()
            , subtitle()
            , top10
            , questionIndex
            , top10QuestionIndex
        )
    }
}
