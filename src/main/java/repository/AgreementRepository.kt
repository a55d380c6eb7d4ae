package repository

import agreement.Agreement
import kotlinx.coroutines.flow.Flow
import store.Store

/**
 * The stored agreements (the credit card agreement and its params), found by agreement type.
 */
interface AgreementRepository : Store<Agreement, Long> {
    fun findAgreement(type: String): Agreement?

    fun observeAgreement(type: String): Flow<Agreement?>
}
