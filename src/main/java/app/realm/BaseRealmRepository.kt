package app.realm

import androidx.fragment.app.g_2
import com.garsavex.sdk.camera.core.e_2
import errors.IllegalArgumentHolder
import app.graphics.MultiCallbackAdapter
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort
import io.realm.y0_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.data.realm.RealmFlow
import realm.mapping.RealmMapper
import primarykey.PrimaryKeyHolder
import scan.ScanResultG
import store.RecentSearchItem
import store.Store
import transactions.PrimaryKeyTransaction

/**
 * A base implementation of [Store] that provides common Realm operations.
 * It handles querying and mapping between Realm objects and domain entities.
 */
abstract class BaseRealmRepository<RealmDTO : y0_2, Entity, PrimaryKey: Any>(
    // name of the primary key field
    val name: String,
    val realmClass: Class<RealmDTO>,
    val mapper: RealmMapper<RealmDTO, Entity>,
    val dispatcher: CoroutineDispatcher
) : Store<Entity, PrimaryKey> {

    /**
     * Applies sorting parameters to a [RealmQuery] based on the provided [RecentSearchItem]s.
     */
    fun applySortKeys(query: RealmQuery<RealmDTO>, sortKeys: List<RecentSearchItem>) {
        // An empty list leaves the query unsorted.
        if (sortKeys.isNotEmpty()) {
            val sortFields = sortKeys.map { it.fieldName }.toTypedArray()
            // Directions line up with sortFields by index; anything other than DESC sorts
            // ascending.
            val sortDirections = sortKeys.map { key ->
                if (key.direction == RecentSearchItem.SortDirection.DESC) Sort.DESCENDING else Sort.ASCENDING
            }.toTypedArray()
            query.sort(sortFields, sortDirections)
        }
    }

    /**
     * With no sort keys, the first row is whichever one Realm returns first. Every row is loaded
     * and mapped to keep one.
     */
    override suspend fun getFirst(): Entity? {
        // Fetch all items and take the first one
        return findAll(emptyList()).firstOrNull()
    }

    override fun delete(key: PrimaryKey) {
        // Each call opens its own instance, and use closes it even when the transaction throws.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction(ScanResultG(this, key))
        }
    }

    override fun get(key: PrimaryKey): Entity? {
        return Realm.getDefaultInstance().use { realm ->
            val query = realm.where(realmClass)
            // Only String keys (matched case-sensitively) and Long keys are supported. Other types
            // throw before any query runs.
            when (key) {
                is String -> query.equalTo(name, key, Case.SENSITIVE)
                is Long -> query.equalTo(name, key)
                else -> throw IllegalArgumentHolder("Primary key type is not supported", 0)
            }
            // This is null when no row matches, so get returns null.
            val result = query.findFirst()
            // The entity is mapped before the instance closes, since managed objects cannot be
            // read after close.
            result?.let { mapper.toEntity(it) }
        }
    }

    override fun observeAll(sortKeys: List<RecentSearchItem>): Flow<List<Entity>> {
       
        // The query is built with the same sort rules as findAll.
        return RealmFlow(
            queryBuilder = {
                val realm = Realm.getDefaultInstance()
                val query = realm.where(realmClass)
                applySortKeys(query, sortKeys)
                query
            },
            mapper = mapper,
            dispatcher = dispatcher
        ).flow()
    }

    override fun insertAll(data: List<Entity>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction(g_2(this, data))
        }
    }

    override fun findAll(sortKeys: List<RecentSearchItem>): List<Entity> {
        return Realm.getDefaultInstance().use { realm ->
            val query = realm.where(realmClass)
            applySortKeys(query, sortKeys)
            // Rows are mapped inside use while the instance is still open.
            query.findAll().map { mapper.toEntity(it) }
        }
    }

    override fun insert(data: PrimaryKey) {
        val keyHolder = PrimaryKeyHolder(data, name)
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction(PrimaryKeyTransaction(this, keyHolder))
        }
    }

    override fun deleteAll(data: List<Entity>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction(e_2(data, this))
        }
    }

    /**
     * This emits null while no row has this key.
     */
    override fun createQuery(data: PrimaryKey): Flow<Entity?> {
        val keyHolder = PrimaryKeyHolder(data, name)
        return RealmFlow(
            queryBuilder = SingleQueryProvider(this, keyHolder),
            mapper = mapper,
            dispatcher = dispatcher
        ).flow().map { it.firstOrNull() }
    }

    override fun getSession(): Flow<Entity?> {
        // Rows are unsorted, so the session is whichever row comes first, or null when empty.
        return observeAll(emptyList()).map { it.firstOrNull() }
    }

    override fun clear() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction(MultiCallbackAdapter(this, 5))
        }
    }

}
