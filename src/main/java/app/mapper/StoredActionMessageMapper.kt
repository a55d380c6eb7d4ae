package app.mapper

import io.realm.y0_2
import jaja.co.uk.data.repositories.dto.StoredActionMessageDTO
import realm.mapping.RealmMapper
import app.chat.storage.StoredActionMessage

/**
 * Copies actionType, createdAt and json unchanged. The json string is stored as it is and is not
 * parsed here.
 */
class StoredActionMessageMapper : RealmMapper {
    override fun toEntity(realmObject: y0_2): Any {
        val dto = (realmObject as StoredActionMessageDTO)

        return StoredActionMessage(
            dto.actionType,
            dto.createdAt,
            dto.json
        )
    }

    override fun toRealmObject(entity: Any): y0_2 {
        val domainObject = entity as StoredActionMessage
        return StoredActionMessageDTO(
            domainObject.actionType,
            domainObject.createdAt,
            domainObject.json
        )
    }
}
