/*
 * Converts a single offer section between its stored form and ProductOffersSection, copying id,
 * name and order unchanged; ProductOfferMapper does the same conversion inline for each section of
 * an offer.
 */
package app.mapper

import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.ProductOfferSectionsDTO
import jaja.co.uk.domain.entity.offers.ProductOffersSection
import realm.mapping.RealmMapper

class ProductOfferSectionMapper : RealmMapper<RealmModel, Any> {

    override fun toEntity(realmObject: RealmModel): Any {
        val dto = realmObject as ProductOfferSectionsDTO
        return ProductOffersSection(
                dto.id,
                dto.name,
                dto.order
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val obj = entity as ProductOffersSection
        return ProductOfferSectionsDTO(obj.id, obj.name, obj.order)
    }
}
