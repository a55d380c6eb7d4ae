/*
 * Converts a stored FAQ recent-search record to FaqRecentSearch and back, copying id, query and
 * update time unchanged; a wrong input type throws ClassCastException.
 */
package app.mapper

import app.config3.FaqRecentSearch
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.FAQRecentSearchDTO
import realm.mapping.RealmMapper

class FaqRecentSearchMapper : RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = realmObject as FAQRecentSearchDTO
        return FaqRecentSearch(dto.id, dto.query, dto.updatedAt)
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val obj = entity as FaqRecentSearch
        return FAQRecentSearchDTO(obj.id, obj.query, obj.updatedAt)
    }
}
