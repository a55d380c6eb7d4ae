/*
 * Converts a stored recent search, with its list of criteria, to RecentSearch and back, copying id
 * and update time and rebuilding each criterion. A criterion's type is stored as the enum
 * constant's name string, and toMutableList lets callers edit the model's criteria.
 */
package app.mapper

import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.CriterionDTO
import jaja.co.uk.data.repositories.dto.RecentSearchDTO
import jaja.co.uk.domain.entity.RecentSearch
import jaja.co.uk.domain.entity.SearchCriterion
import realm.mapping.RealmMapper
import storage.toRealmList

class RecentSearchMapper(
    private val criterionMapper: CriterionMapper
) : RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = realmObject as RecentSearchDTO
        return RecentSearch(
                dto.id,
                dto.criteria.map {
                    // valueOf throws IllegalArgumentException if a stored type string matches no
                    // CriterionType constant name exactly, case included.
                    SearchCriterion(it.value, SearchCriterion.CriterionType.valueOf(it.type))
                }.toMutableList(),
                dto.updatedAt
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val obj = entity as RecentSearch
        return RecentSearchDTO(
                obj.id,
                obj.criteria.map {
                    CriterionDTO(it.value, it.type.name)
                }.toRealmList(),
                obj.updatedAt
        )
    }
}
