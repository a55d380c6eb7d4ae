package app.mapper

import account.timeline.AccountTimelinePaginationEntity
import io.realm.y0_2
import jaja.co.uk.data.repositories.dto.AccountTimelinePaginationDTO
import realm.mapping.RealmMapper

class AccountTimelinePaginationMapper : RealmMapper {
    override fun toEntity(realmObject: y0_2): Any {
        val dto = (realmObject as AccountTimelinePaginationDTO)
        // The DTO's financialTrxId and loggedActivityId become financialEarliestTrxIdLoaded and
        // loggedActivityIdEarliestTrxIdLoaded on the entity.
        return AccountTimelinePaginationEntity(
            dto.accountId,
            dto.financialTrxId,
            dto.loggedActivityId,
            dto.initialLoadingCompleted
        )
    }

    override fun toRealmObject(entity: Any): y0_2 {
        // Despite its name, this holds the domain entity being converted.
        val dto = (entity as AccountTimelinePaginationEntity)
        return AccountTimelinePaginationDTO(
            dto.accountId,
            dto.financialEarliestTrxIdLoaded,
            dto.loggedActivityIdEarliestTrxIdLoaded,
            dto.initialLoadingCompleted
        )
    }
}
