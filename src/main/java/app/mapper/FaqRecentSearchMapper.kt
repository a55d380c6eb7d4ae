package app.mapper

import app.config3.FaqRecentSearch
import io.realm.y0_2
import jaja.co.uk.data.repositories.dto.FAQRecentSearchDTO
import realm.mapping.RealmMapper

class FaqRecentSearchMapper : RealmMapper {
    /**
     * Throws ClassCastException unless given a FAQRecentSearchDTO; fields copy one to one.
     */
    override fun toEntity(realmObject: y0_2): Any {
        val dto = realmObject as FAQRecentSearchDTO
        return FaqRecentSearch(dto.id, dto.query, dto.updatedAt)
    }

    override fun toRealmObject(entity: Any): y0_2 {
        val obj = entity as FaqRecentSearch
        return FAQRecentSearchDTO(obj.id, obj.query, obj.updatedAt)
    }
}
