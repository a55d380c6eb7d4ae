/*
 * Reads agreement records from Realm and turns them into domain objects, either once or as a live
 * stream. The one-off lookup opens the default Realm and maps the first exact-case match before
 * the instance closes. The observed path hands a query-building lambda to RealmFlow and wraps the
 * resulting list stream, so subscribers receive only its first element or null.
 */
package app.repository

import agreement.Agreement
import app.data.realm.RealmFlow
import app.realm.BaseRealmRepository
import repository.AgreementRepository
import io.realm.Case
import io.realm.Realm
import jaja.co.uk.data.repositories.dto.agreement.AgreementDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import realm.mapping.RealmMapper

class AgreementRealmRepository(
    realmName: String,
    realmClass: Class<AgreementDTO>,
    mapper: RealmMapper<AgreementDTO, Agreement>,
    dispatcher: CoroutineDispatcher
) : BaseRealmRepository<AgreementDTO, Agreement, Long>(realmName, realmClass, mapper, dispatcher), AgreementRepository {

    override fun findAgreement(type: String): Agreement? {
        // use closes the Realm when the block ends, so the DTO is mapped inside the block, before
        // the close.
        return Realm.getDefaultInstance().use { realm ->
            val query = realm.where(realmClass)
            query.equalTo("type", type, Case.SENSITIVE)
            query.findFirst()?.let { mapper.toEntity(it) }
        }
    }

    // Always queries the credit card agreement; the type argument is not used.
    override fun observeAgreement(type: String): Flow<Agreement?> {
        return RealmFlow({
            val query = Realm.getDefaultInstance().where(realmClass)
            query.equalTo("type", "Credit Card agreement", Case.SENSITIVE)
            query
        }, mapper, dispatcher).flow().let { flow ->
            AgreementFirstItemFlow(flow)
        }
    }

    class AgreementFirstItemFlow(
        private val flow: Flow<List<Agreement>>
    ) : Flow<Agreement?> {
        override suspend fun collect(collector: FlowCollector<Agreement?>) {
            flow.collect(AgreementFirstItemCollector(collector))
        }

        class AgreementFirstItemCollector(
            private val collector: FlowCollector<Agreement?>
        ) : FlowCollector<List<Agreement>> {
            /**
             * An empty list emits null, so observers see the agreement disappear instead of
             * getting no emission.
             */
            override suspend fun emit(value: List<Agreement>) {
                collector.emit(value.firstOrNull())
            }
        }
    }
}
