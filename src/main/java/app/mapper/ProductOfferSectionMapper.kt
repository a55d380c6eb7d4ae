package app.mapper

import io.realm.y0_2
import jaja.co.uk.data.repositories.dto.ProductOfferSectionsDTO
import jaja.co.uk.domain.entity.offers.ProductOffersSection
import realm.mapping.RealmMapper

/**
 * Copies id, name and order unchanged both ways; a wrong input type throws ClassCastException.
 */
class ProductOfferSectionMapper : RealmMapper {

    override fun toEntity(realmObject: y0_2): Any {
        val dto = realmObject as ProductOfferSectionsDTO
        return ProductOffersSection(
                dto.id,
                dto.name,
                dto.order
        )
    }

    override fun toRealmObject(entity: Any): y0_2 {
        val obj = entity as ProductOffersSection
        return ProductOfferSectionsDTO(obj.id, obj.name, obj.order)
    }
}
