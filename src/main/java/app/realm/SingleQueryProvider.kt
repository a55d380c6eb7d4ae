package app.realm

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.y0_2
import primarykey.PrimaryKeyHolder
import app.ui.util.ViewUtils

/**
 * Supplies a query on the repository's Realm class, filtered by a primary key.
 */
class SingleQueryProvider<RealmDTO : y0_2, Entity, PrimaryKey: Any>(
    private val repository: BaseRealmRepository<RealmDTO, Entity, PrimaryKey>,
    private val keyValue: PrimaryKeyHolder
) : () -> RealmQuery<RealmDTO> {
    override fun invoke(): RealmQuery<RealmDTO> {
        // The instance is left open because the returned query, executed later by the caller,
        // needs it.
        val realm = Realm.getDefaultInstance()
        val query = realm.where(repository.realmClass)
        ViewUtils.applyPrimaryKeyFilter(query, keyValue)
        return query
    }
}
