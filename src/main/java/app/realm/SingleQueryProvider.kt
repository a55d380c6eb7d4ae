/*
 * Builds Realm queries limited to one primary key. SingleQueryProvider is the function object that
 * BaseRealmRepository.createQuery passes to RealmFlow, and applyPrimaryKeyFilter adds the equality
 * match it uses, which the repository's insert, delete and deleteAll methods also use.
 */
package app.realm

import io.realm.Case
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import primarykey.PrimaryKeyHolder

/**
 * Supplies a query on the repository's Realm class, filtered by a primary key.
 */
class SingleQueryProvider<RealmDTO : RealmModel, Entity, PrimaryKey: Any>(
    private val repository: BaseRealmRepository<RealmDTO, Entity, PrimaryKey>,
    private val keyValue: PrimaryKeyHolder
) : () -> RealmQuery<RealmDTO> {
    /**
     * Each invocation opens the default Realm and builds a new query on the repository's
     * realmClass.
     */
    override fun invoke(): RealmQuery<RealmDTO> {
        val realm = Realm.getDefaultInstance()
        val query = realm.where(repository.realmClass)
        query.applyPrimaryKeyFilter(keyValue)
        return query
    }
}

/**
 * Only String keys, matched with exact case, and Long keys are accepted; a value of any other
 * runtime type, such as an Int, throws IllegalArgumentException.
 */
fun RealmQuery<*>.applyPrimaryKeyFilter(
    primaryKey: PrimaryKeyHolder
) {
    val primaryKeyId = primaryKey.id
    val primaryKeyFieldName = primaryKey.fieldName

    when (primaryKeyId) {
        is String -> this.equalTo(primaryKeyFieldName, primaryKeyId, Case.SENSITIVE)
        is Long -> this.equalTo(primaryKeyFieldName, primaryKeyId)
        else -> throw IllegalArgumentException("Primary key type is not supported")
    }
}
