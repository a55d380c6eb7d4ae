/*
 * Keeps one search record as a Realm model: a string id, a list of CriterionDTO entries and the
 * time it was last updated. Each accessor pair reads or writes its property unchanged.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.RealmClass
import io.realm.jaja_co_uk_data_repositories_dto_RecentSearchDTORealmProxyInterface
import java.util.Date

/**
 * updatedAt is non-null and defaults to the construction time, so a record built without arguments
 * carries that moment as its update time.
 */
@RealmClass
open class RecentSearchDTO(
    var id: String = "",
    var criteria: RealmList<CriterionDTO> = RealmList(),
    var updatedAt: Date = Date()
): RealmModel, jaja_co_uk_data_repositories_dto_RecentSearchDTORealmProxyInterface {
    companion object {
        const val PRIMARY_KEY = "id"
    }

    override fun `realmGet$criteria`(): RealmList<CriterionDTO> {
        return criteria
    }

    override fun `realmGet$id`(): String {
        return id
    }

    override fun `realmGet$updatedAt`(): Date {
        return updatedAt
    }

    override fun `realmSet$criteria`(value: RealmList<CriterionDTO>) {
        criteria = value
    }

    override fun `realmSet$id`(value: String) {
        id = value
    }

    override fun `realmSet$updatedAt`(value: Date) {
        updatedAt = value
    }
}
