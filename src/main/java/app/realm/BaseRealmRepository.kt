/*
 * Implements the generic Store operations on Realm for one model class, converting between stored
 * rows and domain entities through the supplied mapper. One-shot reads and writes each open the
 * default Realm instance and work inside use, so it is closed afterwards, and every write runs in
 * a single transaction. Lookups by key match the field named by name and accept only String or
 * Long keys. Observing calls hand a query factory to RealmFlow and map its lists, taking the first
 * element when a single entity is wanted.
 */
package app.realm

import io.realm.Case
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.data.realm.RealmFlow
import realm.mapping.RealmMapper
import primarykey.PrimaryKeyHolder
import store.RecentSearchItem
import store.Store

/**
 * A base implementation of [Store] that provides common Realm operations.
 * It handles querying and mapping between Realm objects and domain entities.
 */
abstract class BaseRealmRepository<RealmDTO : RealmModel, Entity, PrimaryKey: Any>(
    // name of the primary key field
    @JvmField val name: String,
    @JvmField val realmClass: Class<RealmDTO>,
    @JvmField val mapper: RealmMapper<RealmDTO, Entity>,
    @JvmField val dispatcher: CoroutineDispatcher
) : Store<Entity, PrimaryKey> {

    /**
     * Applies sorting parameters to a [RealmQuery] based on the provided [RecentSearchItem]s.
     */
    fun applySortKeys(query: RealmQuery<RealmDTO>, sortKeys: List<RecentSearchItem>) {
        // With no sort keys the query keeps Realm's natural order; for [(title, ASC), (date,
        // DESC)] the fields become [title, date] and the directions [ASCENDING, DESCENDING], and
        // both arrays are mapped from the same list, so their lengths always match.
        if (sortKeys.isNotEmpty()) {
            val sortFields = sortKeys.map { it.fieldName }.toTypedArray()
            val sortDirections = sortKeys.map { key ->
                if (key.direction == RecentSearchItem.SortDirection.DESC) Sort.DESCENDING else Sort.ASCENDING
            }.toTypedArray()
            query.sort(sortFields, sortDirections)
        }
    }

    /**
     * Every row is loaded and mapped before the first is taken, and null comes back when the table
     * is empty.
     */
    override suspend fun getFirst(): Entity? {
        // Fetch all items and take the first one
        return findAll(emptyList()).firstOrNull()
    }

    /**
     * Deletes every row matching the key, or nothing if none matches; a key that is not a String
     * or Long throws inside the transaction, which Realm then cancels.
     */
    override fun delete(key: PrimaryKey) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val query = it.where(realmClass)
                query.applyPrimaryKeyFilter(PrimaryKeyHolder(key, name))
                query.findAll().deleteAllFromRealm()
            }
        }
    }

    override fun get(key: PrimaryKey): Entity? {
        return Realm.getDefaultInstance().use { realm ->
            val query = realm.where(realmClass)
            when (key) {
                is String -> query.equalTo(name, key, Case.SENSITIVE)
                is Long -> query.equalTo(name, key)
                else -> throw IllegalArgumentException("Primary key type is not supported")
            }
            val result = query.findFirst()
            // Mapping happens inside use, because the managed Realm object can no longer be read
            // once the instance is closed.
            result?.let { mapper.toEntity(it) }
        }
    }

    override fun observeAll(sortKeys: List<RecentSearchItem>): Flow<List<Entity>> {
       
        // The factory builds a fresh sorted query each time it is invoked, capturing sortKeys from
        // this call.
        return RealmFlow(
            queryFactory = {
                val realm = Realm.getDefaultInstance()
                val query = realm.where(realmClass)
                applySortKeys(query, sortKeys)
                query
            },
            mapper = mapper,
            dispatcher = dispatcher
        ).flow()
    }

    /**
     * All entities are written in one transaction, each replacing any stored row with the same
     * primary key.
     */
    override fun insertAll(data: List<Entity>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.insertOrUpdate(data.map { entity -> mapper.toRealmObject(entity) }) }
        }
    }

    override fun findAll(sortKeys: List<RecentSearchItem>): List<Entity> {
        return Realm.getDefaultInstance().use { realm ->
            val query = realm.where(realmClass)
            applySortKeys(query, sortKeys)
            // The results are mapped into entities before use closes the Realm, since they are
            // live objects tied to it.
            query.findAll().map { mapper.toEntity(it) }
        }
    }

    override fun insert(data: PrimaryKey) {
        val keyHolder = PrimaryKeyHolder(data, name)
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // A row holding only this key is created unless one already has it.
                val query = it.where(realmClass)
                query.applyPrimaryKeyFilter(keyHolder)
                // Checking first avoids calling createObject with a key that is already stored,
                // which Realm rejects.
                query.findFirst() ?: it.createObject(realmClass, keyHolder.id)
            }
        }
    }

    override fun save(data: Entity) {
        // Adds the entity, or replaces the row holding the same primary key.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.insertOrUpdate(mapper.toRealmObject(data)) }
        }
    }

    override fun deleteAll(data: List<Entity>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // Each entity's row is found through the primary key of its Realm form.
                data.forEach { entity ->
                    val dto = mapper.toRealmObject(entity)
                    // Reflection reads the key field from the mapped object; getDeclaredField
                    // finds only fields declared on realmClass itself, and setting isAccessible
                    // lets a private field be read.
                    val key = realmClass.getDeclaredField(name).apply { isAccessible = true }.get(dto)
                    val query = it.where(realmClass)
                    query.applyPrimaryKeyFilter(PrimaryKeyHolder(key, name))
                    query.findAll().deleteAllFromRealm()
                }
            }
        }
    }

    /**
     * SingleQueryProvider restricts the observed query to this key, so the flow emits the matching
     * entity, or null while no row has it.
     */
    override fun createQuery(data: PrimaryKey): Flow<Entity?> {
        val keyHolder = PrimaryKeyHolder(data, name)
        return RealmFlow(
            queryFactory = SingleQueryProvider(this, keyHolder),
            mapper = mapper,
            dispatcher = dispatcher
        ).flow().map { it.firstOrNull() }
    }

    /**
     * Emits the first row in natural order on each change, or null while the table is empty.
     */
    override fun getSession(): Flow<Entity?> {
        return observeAll(emptyList()).map { it.firstOrNull() }
    }

    /**
     * Removes all objects of realmClass in a single transaction.
     */
    override fun clear() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.delete(realmClass) }
        }
    }

}
