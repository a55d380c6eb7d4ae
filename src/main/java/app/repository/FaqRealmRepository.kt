package app.repository

import app.config3.FaqQuestion
import app.data.realm.RealmFlow
import app.realm.BaseRealmRepository
import domain.FaqRepository
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.d0_2
import io.realm.h_2
import io.realm.m0_2
import jaja.co.uk.data.repositories.dto.FAQQuestionDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import realm.mapping.RealmMapper
import t60.s_2

class FaqRealmRepository(
    realmName: String,
    realmClass: Class<FAQQuestionDTO>,
    mapper: RealmMapper<FAQQuestionDTO, FaqQuestion>,
    dispatcher: CoroutineDispatcher
) : BaseRealmRepository<FAQQuestionDTO, FaqQuestion, String>(realmName, realmClass, mapper, dispatcher), FaqRepository {

    /**
     * Returns a new list of mapped questions whose question matches the term regardless of letter
     * case; no match gives an empty list, never null.
     */
    override fun searchQuestions(searchTerm: String): ArrayList<FaqQuestion> {
        val realm = Realm.getDefaultInstance()
        val query = realm.where(FAQQuestionDTO::class.java)
        query.b("question", searchTerm, Case.INSENSITIVE)

        val results = query.e()
        val filteredQuestions = ArrayList<FaqQuestion>(
            s_2.collectionSizeOrDefault(results, 10))
        val iterator = results.iterator()
        while (iterator.hasNext()) {
            val dto = iterator.next()
            filteredQuestions.add(mapper.toEntity(dto))
        }
        return filteredQuestions
    }

    override fun getTopQuestionsLive(): Flow<List<FaqQuestion>> =
        RealmFlow(FaqTop10Query, mapper, dispatcher).flow()

    /**
     * Matches a question whose sectionId or subSectionId equals the given id, both compared
     * case-sensitively.
     */
    override fun getQuestionsBySectionLive(sectionId: String): Flow<List<FaqQuestion>> =
        RealmFlow({
            val query = Realm.getDefaultInstance()
                .where(FAQQuestionDTO::class.java)
            query.d(
                "sectionId",
                sectionId,
                Case.SENSITIVE
            )
            // Joins the two conditions with OR
            query.a.d()
            query.b.f()
            // Right-hand operand of the OR above.
            query.d("subSectionId", sectionId, Case.SENSITIVE)
            query
        }, mapper, dispatcher).flow()

    /**
     * A function object so it can be handed to RealmFlow as the query builder; every invoke builds
     * a fresh query.
     */
    object FaqTop10Query : () -> RealmQuery<FAQQuestionDTO> {
        override fun invoke(): RealmQuery<FAQQuestionDTO> {
            val realm = Realm.getDefaultInstance()
            val query = realm.where(FAQQuestionDTO::class.java)
            // Condition top10 == true on the underlying table query
            val value: Boolean? = true
            val queryRealm = query.a
            queryRealm.d()
            val keyPathMapping = queryRealm.i.e
            // value is always true here, so only the non-null branch is ever taken.
            val realmValue = m0_2(if (value == null) d0_2() else h_2(value, m0_2.a_2.BOOLEAN))
            query.b.c(keyPathMapping, "top10", realmValue)
            return query
        }
    }
}
