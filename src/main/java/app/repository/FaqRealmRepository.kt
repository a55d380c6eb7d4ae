/*
 * Serves FAQ questions from Realm: a one-off search that matches any part of the question text
 * regardless of case, plus live streams of the top-10 questions and of a section's questions. The
 * search copies every result into a list of mapped entities before the finally block closes the
 * Realm. The live methods pass a query factory, either a lambda or the FaqTop10Query object, to
 * RealmFlow, which produces the list stream.
 */
package app.repository

import app.config3.FaqQuestion
import app.data.realm.RealmFlow
import app.realm.BaseRealmRepository
import domain.FaqRepository
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import jaja.co.uk.data.repositories.dto.FAQQuestionDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import realm.mapping.RealmMapper

class FaqRealmRepository(
    realmName: String,
    realmClass: Class<FAQQuestionDTO>,
    mapper: RealmMapper<FAQQuestionDTO, FaqQuestion>,
    dispatcher: CoroutineDispatcher
) : BaseRealmRepository<FAQQuestionDTO, FaqQuestion, String>(realmName, realmClass, mapper, dispatcher), FaqRepository {

    override fun searchQuestions(searchTerm: String): ArrayList<FaqQuestion> {
        val realm = Realm.getDefaultInstance()
        try {
            val query = realm.where(FAQQuestionDTO::class.java)
            query.contains("question", searchTerm, Case.INSENSITIVE)

            val results = query.findAll()
            // The list is sized to the result count, and mapping finishes before finally closes
            // the Realm.
            val filteredQuestions = ArrayList<FaqQuestion>(results.size)
            val iterator = results.iterator()
            while (iterator.hasNext()) {
                val dto = iterator.next()
                filteredQuestions.add(mapper.toEntity(dto))
            }
            return filteredQuestions
        } finally {
            realm.close()
        }
    }

    override fun getTopQuestionsLive(): Flow<List<FaqQuestion>> =
        RealmFlow(FaqTop10Query, mapper, dispatcher).flow()

    override fun getQuestionsBySectionLive(sectionId: String): Flow<List<FaqQuestion>> =
        RealmFlow({
            val query = Realm.getDefaultInstance()
                .where(FAQQuestionDTO::class.java)
            query.equalTo(
                "sectionId",
                sectionId,
                Case.SENSITIVE
            )
            // Joins the two conditions with OR
            query.or()
            // A question matches when either its sectionId or its subSectionId equals the given
            // id.
            query.equalTo("subSectionId", sectionId, Case.SENSITIVE)
            query
        }, mapper, dispatcher).flow()

    /**
     * Because it implements the function type, this object can be passed wherever RealmFlow
     * expects a query lambda.
     */
    object FaqTop10Query : () -> RealmQuery<FAQQuestionDTO> {
        override fun invoke(): RealmQuery<FAQQuestionDTO> {
            val realm = Realm.getDefaultInstance()
            val query = realm.where(FAQQuestionDTO::class.java)
            // Condition top10 == true
            query.equalTo("top10", true)
            return query
        }
    }
}
