/*
 * Realm record of timeline paging state, one per accountId, holding financialTrxId,
 * loggedActivityId and an initialLoadingCompleted flag that starts false.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class AccountTimelinePaginationDTO(
        @PrimaryKey
        var accountId: Long = 0,
        var financialTrxId: Long = 0,
        var loggedActivityId: Long = 0,
        var initialLoadingCompleted: Boolean = false
) : RealmModel {
    companion object {
        const val PRIMARY_KEY = "accountId"
    }
}
