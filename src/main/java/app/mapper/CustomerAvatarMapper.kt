/*
 * Converts a customer's avatar between CustomerAvatarDTO and CustomerAvatar by copying id,
 * customerId, image and effective in that order. Each method casts its argument first, so another
 * type throws ClassCastException.
 */
package app.mapper

import customer.CustomerAvatar
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.CustomerAvatarDTO
import realm.mapping.RealmMapper

class CustomerAvatarMapper: RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = (realmObject as CustomerAvatarDTO)
        return CustomerAvatar(dto.id, dto.customerId, dto.image, dto.effective)
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val domainObject = entity as CustomerAvatar
        return CustomerAvatarDTO(domainObject.id, domainObject.customerId, domainObject.image, domainObject.effective)
    }
}
