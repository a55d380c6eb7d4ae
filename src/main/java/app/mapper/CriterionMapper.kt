/*
 * Converts saved search criteria between CriterionDTO and SearchCriterion, storing the criterion
 * type enum as its name string.
 */
package app.mapper

import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.CriterionDTO
import jaja.co.uk.domain.entity.SearchCriterion
import realm.mapping.RealmMapper

class CriterionMapper : RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val criterionDTO = realmObject as CriterionDTO
        // valueOf needs the stored string to equal a CriterionType constant name exactly,
        // otherwise it throws IllegalArgumentException. Renaming a constant therefore breaks rows
        // that are already stored.
        return SearchCriterion(
            value = criterionDTO.value,
            type = SearchCriterion.CriterionType.valueOf(criterionDTO.type)
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val criterionEntity = entity as SearchCriterion
        return CriterionDTO(
            value = criterionEntity.value,
            type = criterionEntity.type.name
        )
    }
}
