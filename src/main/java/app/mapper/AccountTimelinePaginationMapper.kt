/*
 * Converts the per-account timeline paging state between AccountTimelinePaginationDTO and
 * AccountTimelinePaginationEntity; each call casts its argument and copies four values
 * positionally.
 */
package app.mapper

import account.timeline.AccountTimelinePaginationEntity
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.AccountTimelinePaginationDTO
import realm.mapping.RealmMapper

class AccountTimelinePaginationMapper : RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = (realmObject as AccountTimelinePaginationDTO)
        return AccountTimelinePaginationEntity(
            dto.accountId,
            dto.financialTrxId,
            dto.loggedActivityId,
            dto.initialLoadingCompleted
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val dto = (entity as AccountTimelinePaginationEntity)
        // The entity's financialEarliestTrxIdLoaded and loggedActivityIdEarliestTrxIdLoaded fill
        // the DTO slots that toEntity reads back as financialTrxId and loggedActivityId.
        return AccountTimelinePaginationDTO(
            dto.accountId,
            dto.financialEarliestTrxIdLoaded,
            dto.loggedActivityIdEarliestTrxIdLoaded,
            dto.initialLoadingCompleted
        )
    }
}
