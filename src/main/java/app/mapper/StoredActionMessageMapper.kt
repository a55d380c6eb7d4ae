/*
 * Converts stored chat action messages between StoredActionMessageDTO and StoredActionMessage,
 * copying the action type, creation time and json value positionally. The json value is passed
 * through untouched, and neither method parses it.
 */
package app.mapper

import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.StoredActionMessageDTO
import realm.mapping.RealmMapper
import app.chat.storage.StoredActionMessage

class StoredActionMessageMapper : RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = (realmObject as StoredActionMessageDTO)

        return StoredActionMessage(
            dto.actionType,
            dto.createdAt,
            dto.json
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val domainObject = entity as StoredActionMessage
        return StoredActionMessageDTO(
            domainObject.actionType,
            domainObject.createdAt,
            domainObject.json
        )
    }
}
