// Stand-in for Realm Java's model types (RealmModel, RealmObject, RealmList, RealmMigration,
// RealmChangeListener, Case, Sort, FieldAttribute), part of the in-memory Realm stand-in in
// stubs/sdk/io/realm.
package io.realm

/** Marks a class whose instances Realm stores. */
interface RealmModel

/** Base class of models; its static helpers act on any managed object. */
abstract class RealmObject : RealmModel {
    fun deleteFromRealm() = deleteFromRealm(this)

    companion object {
        /** Removes a managed object from every open store holding it (inside a transaction). */
        @JvmStatic
        fun <E : RealmModel> deleteFromRealm(obj: E) {
            val stores = synchronized(RealmStore.files) { RealmStore.files.values.toList() }
            val store = stores.firstOrNull { s -> s.tables.values.any { rows -> rows.any { it === obj } } }
                ?: throw IllegalArgumentException("Object not managed by Realm, so it cannot be removed.")
            check(store.writeLock.isHeldByCurrentThread) { "Changing Realm data can only be done from inside a transaction." }
            store.tables.values.forEach { rows -> rows.removeAll { it === obj } }
        }

        @JvmStatic
        fun <E : RealmModel> isManaged(obj: E): Boolean {
            val stores = synchronized(RealmStore.files) { RealmStore.files.values.toList() }
            return stores.any { s -> s.tables.values.any { rows -> rows.any { it === obj } } }
        }

        @JvmStatic
        fun <E : RealmModel> isValid(obj: E): Boolean = isManaged(obj)
    }
}

/** A list field of a model. */
open class RealmList<E>() : ArrayList<E>() {
    constructor(vararg objects: E) : this() {
        addAll(objects)
    }

    val isManaged: Boolean get() = false
}

/** Moves a stored schema from an older version to the configuration's. */
interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}

fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}

enum class Case(val value: Boolean) { SENSITIVE(true), INSENSITIVE(false) }

enum class Sort(val value: Boolean) { ASCENDING(true), DESCENDING(false) }

enum class FieldAttribute { INDEXED, PRIMARY_KEY, REQUIRED }
