/*
 * Finds customer accounts in Realm by an exact agreementType, either once or as a live stream.
 * loadAgreement maps the first match inside use, so mapping happens before the Realm closes.
 * observeAgreement gives RealmFlow a lambda that builds the query, then wraps the resulting list
 * stream so that each emission is reduced to its first account.
 */
package app.repository

import app.account.model.CustomerAccount
import app.data.realm.RealmFlow
import app.realm.BaseRealmRepository
import repository.AgreementRepository2
import io.realm.Case
import io.realm.Realm
import jaja.co.uk.data.repositories.dto.CustomerAccountDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import realm.mapping.RealmMapper

class CustomerAccountRealmRepository(
    realmName: String,
    realmClass: Class<CustomerAccountDTO>,
    mapper: RealmMapper<CustomerAccountDTO, CustomerAccount>,
    dispatcher: CoroutineDispatcher
) : BaseRealmRepository<CustomerAccountDTO, CustomerAccount, Long>(realmName, realmClass, mapper, dispatcher), AgreementRepository2 {

    override fun loadAgreement(agreementType: String): CustomerAccount? {
        return Realm.getDefaultInstance().use { realm ->
            val query = realm.where(realmClass)
            // The match is exact and case-sensitive, so "Savings" does not match a stored
            // "savings".
            query.equalTo("agreementType", agreementType, Case.SENSITIVE)
            query.findFirst()?.let { mapper.toEntity(it) }
        }
    }

    override fun observeAgreement(agreementType: String): Flow<CustomerAccount?> {
        return RealmFlow({
            val query = Realm.getDefaultInstance().where(realmClass)
            query.equalTo("agreementType", agreementType, Case.SENSITIVE)
            query
        }, mapper, dispatcher).flow().let { flow ->
            CustomerAccountFirstItemFlow(flow)
        }
    }

    class CustomerAccountFirstItemFlow(
        private val flow: Flow<List<CustomerAccount>>
    ) : Flow<CustomerAccount?> {
        override suspend fun collect(collector: FlowCollector<CustomerAccount?>) {
            flow.collect(CustomerAccountFirstItemCollector(collector))
        }

        class CustomerAccountFirstItemCollector(
            private val collector: FlowCollector<CustomerAccount?>
        ) : FlowCollector<List<CustomerAccount>> {
            /**
             * With matches [A, B] this emits A; when nothing matches it emits null.
             */
            override suspend fun emit(value: List<CustomerAccount>) {
                collector.emit(value.firstOrNull())
            }
        }
    }
}
