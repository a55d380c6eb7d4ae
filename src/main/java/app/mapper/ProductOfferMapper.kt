/*
 * Converts a stored product offer, with its sections and allowed bin ranges, to the ProductOffer
 * model and back. Scalar fields are copied in the same order both ways, and each section is
 * rebuilt inline from its id, name and order. A wrong input type throws ClassCastException.
 */
package app.mapper

import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.ProductOfferDTO
import jaja.co.uk.data.repositories.dto.ProductOfferSectionsDTO
import jaja.co.uk.domain.entity.offers.ProductOffer
import jaja.co.uk.domain.entity.offers.ProductOffersSection
import realm.mapping.RealmMapper
import storage.toRealmList

class ProductOfferMapper(
        private val sectionMapper: ProductOfferSectionMapper
) : RealmMapper<RealmModel, Any> {

    override fun toEntity(realmObject: RealmModel): Any {
        val dto = realmObject as ProductOfferDTO
        return ProductOffer(dto.id,
                dto.title,
                dto.description,
                dto.button,
                dto.background,
                dto.url,
                dto.index,
                dto.offerType,
                dto.externalUrl,
                dto.section.map { ProductOffersSection(it.id, it.name, it.order) },
                dto.allowedBinRanges.toList()
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val obj = entity as ProductOffer
        return ProductOfferDTO(obj.id,
                obj.title,
                obj.description,
                obj.button,
                obj.background,
                obj.url,
                obj.index,
                obj.offerType,
                obj.externalUrl,
                obj.sections.map { ProductOfferSectionsDTO(it.id, it.name, it.order) }.toRealmList(),
                obj.allowedBinRanges.toRealmList()
        )
    }
}
