package app.mapper

import customer.CustomerAvatar
import io.realm.y0_2
import jaja.co.uk.data.repositories.dto.CustomerAvatarDTO
import realm.mapping.RealmMapper

/**
 * The entity's avatarId pairs with the DTO's id. image and effective are copied without
 * conversion.
 */
class CustomerAvatarMapper: RealmMapper {
    override fun toEntity(realmObject: y0_2): Any {
        val dto = (realmObject as CustomerAvatarDTO)
        return CustomerAvatar(dto.id, dto.customerId, dto.image, dto.effective)
    }

    override fun toRealmObject(entity: Any): y0_2 {
        val domainObject = entity as CustomerAvatar
        return CustomerAvatarDTO(domainObject.avatarId, domainObject.customerId, domainObject.image, domainObject.effective)
    }
}
