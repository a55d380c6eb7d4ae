// Stand-in for Realm Java's io.realm.Realm (typed Realm) and its base class, part of the in-memory
// Realm stand-in in stubs/sdk/io/realm: Realm's native library can't load on the JVM. Objects live
// in a RealmStore for the life of the process; opening checks the key and the schema version and
// runs the configuration's migration the way Realm does.
package io.realm

import android.content.Context
import io.realm.exceptions.RealmFileException
import io.realm.exceptions.RealmMigrationNeededException
import io.realm.exceptions.RealmPrimaryKeyConstraintException
import java.io.Closeable

abstract class BaseRealm internal constructor(val configuration: RealmConfiguration, internal val store: RealmStore) : Closeable {
    private var closed = false
    private var inTransaction = false

    val path: String get() = configuration.path
    val version: Long get() = store.version
    val isClosed: Boolean get() = closed
    val isInTransaction: Boolean get() = inTransaction

    fun beginTransaction() {
        checkIfValid()
        store.begin()
        inTransaction = true
    }

    fun commitTransaction() {
        check(inTransaction) { "Changing Realm data can only be done from inside a transaction." }
        inTransaction = false
        store.commit()
    }

    fun cancelTransaction() {
        check(inTransaction) { "Changing Realm data can only be done from inside a transaction." }
        inTransaction = false
        store.cancel()
    }

    /**
     * Only closing is checked here; Realm Java also throws when an instance is used on a thread
     * other than the one that opened it.
     */
    internal fun checkIfValid() {
        check(!closed) { "This Realm instance has already been closed, making it unusable." }
    }

    internal fun checkInTransaction() {
        check(inTransaction) { "Changing Realm data can only be done from inside a transaction." }
    }

    override fun close() {
        if (closed) return
        if (inTransaction) cancelTransaction()
        closed = true
        synchronized(RealmStore.files) { store.openInstances-- }
    }

    internal companion object {
        /** Opens (creating if needed) the store of a configuration, checking key and version. */
        fun openStore(config: RealmConfiguration): RealmStore = synchronized(RealmStore.files) {
            var store = RealmStore.files[config.path]
            if (store != null && !store.key.contentEquals(config.encryptionKey)) {
                throw RealmFileException(RealmFileException.Kind.ACCESS_ERROR, "Realm file decryption failed: ${config.path}")
            }
            if (store != null && store.version > config.schemaVersion) {
                throw IllegalArgumentException("Provided schema version ${config.schemaVersion} is less than last set version ${store.version}.")
            }
            // Only the version number brings on a migration here, while Realm Java also demands
            // one when the model classes differ from the stored schema at an equal version.
            if (store != null && store.version < config.schemaVersion) {
                val migration = config.migration
                when {
                    config.deleteRealmIfMigrationNeeded -> { RealmStore.files.remove(config.path); store = null }
                    migration == null -> throw RealmMigrationNeededException(config.path,
                        "Migration is required due to the following errors:\n- Schema version ${store.version} is older than ${config.schemaVersion}.")
                    else -> {
                        val dynamicRealm = DynamicRealm(config, store)
                        store.openInstances++
                        dynamicRealm.use {
                            it.beginTransaction()
                            try {
                                migration.migrate(it, store.version, config.schemaVersion)
                                store.version = config.schemaVersion
                                it.commitTransaction()
                            } catch (e: Throwable) {
                                it.cancelTransaction()
                                throw e
                            }
                        }
                    }
                }
            }
            if (store == null) {
                store = RealmStore(config.path, config.encryptionKey?.copyOf(), config.schemaVersion)
                RealmStore.files[config.path] = store
            }
            store.openInstances++
            store
        }
    }
}

class Realm private constructor(configuration: RealmConfiguration, store: RealmStore) : BaseRealm(configuration, store) {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
            commitTransaction()
        } catch (e: Throwable) {
            if (isInTransaction) cancelTransaction()
            throw e
        }
    }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> {
        checkIfValid()
        return RealmQuery(this, clazz)
    }

    fun <E : RealmModel> copyToRealm(obj: E): E = add(obj, update = false)

    fun <E : RealmModel> copyToRealmOrUpdate(obj: E): E = add(obj, update = true)

    fun <E : RealmModel> copyToRealm(objects: Iterable<E>): List<E> = objects.map { add(it, update = false) }

    fun <E : RealmModel> copyToRealmOrUpdate(objects: Iterable<E>): List<E> = objects.map { add(it, update = true) }

    fun insert(obj: RealmModel) { add(obj, update = false) }

    fun insert(objects: Collection<RealmModel>) { objects.forEach { add(it, update = false) } }

    fun insertOrUpdate(obj: RealmModel) { add(obj, update = true) }

    fun insertOrUpdate(objects: Collection<RealmModel>) { objects.forEach { add(it, update = true) } }

    /**
     * There is no primary-key check here; Realm Java throws when this overload is used for a class
     * that has a primary key.
     */
    fun <E : RealmModel> createObject(clazz: Class<E>): E {
        checkInTransaction()
        val constructor = clazz.getDeclaredConstructor().apply { isAccessible = true }
        return add(constructor.newInstance(), update = false)
    }

    /** Creates a stored object whose primary key holds the value; the key must be new. */
    fun <E : RealmModel> createObject(clazz: Class<E>, primaryKeyValue: Any?): E {
        checkInTransaction()
        val constructor = clazz.getDeclaredConstructor().apply { isAccessible = true }
        val obj = constructor.newInstance()
        val key = RealmStore.primaryKey(clazz) ?: throw IllegalStateException("${clazz.simpleName} has no primary key defined")
        key.set(obj, primaryKeyValue)
        return add(obj, update = false)
    }

    /** Deletes every object of the class. */
    fun delete(clazz: Class<out RealmModel>) {
        checkIfValid()
        checkInTransaction()
        store.table(clazz).clear()
    }

    fun deleteAll() {
        checkIfValid()
        checkInTransaction()
        store.tables.values.forEach { it.clear() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <E : RealmModel> add(obj: E, update: Boolean): E {
        checkIfValid()
        checkInTransaction()
        val table = store.table(obj.javaClass)
        if (table.any { it === obj }) return obj
        val copy = RealmStore.copyObject(obj) as E
        val key = RealmStore.primaryKey(obj.javaClass)
        if (key != null) {
            val index = table.indexOfFirst { key.get(it) == key.get(obj) }
            if (index >= 0) {
                if (!update) throw RealmPrimaryKeyConstraintException("Primary key value already exists: ${key.get(obj)} .")
                table[index] = copy
                return copy
            }
        }
        table.add(copy)
        return copy
    }

    internal fun remove(obj: Any) {
        checkInTransaction()
        store.tables.values.forEach { rows -> rows.removeAll { it === obj } }
    }

    internal fun isManaged(obj: Any): Boolean = store.tables.values.any { rows -> rows.any { it === obj } }

    companion object {
        private var defaultConfiguration: RealmConfiguration? = null
        internal var applicationContext: Context? = null

        @JvmStatic
        fun init(context: Context) {
            // Unlike Realm Java, init sets no default configuration here, so getDefaultInstance
            // keeps throwing until setDefaultConfiguration is called.
            applicationContext = context.applicationContext ?: context
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultConfiguration(): RealmConfiguration? = defaultConfiguration

        @JvmStatic
        fun getDefaultInstance(): Realm {
            val config = defaultConfiguration
                ?: throw IllegalStateException("Call `Realm.init(Context)` before calling this method.")
            return getInstance(config)
        }

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm {
            checkNotNull(applicationContext) { "Call `Realm.init(Context)` before calling this method." }
            // Each call builds a new Realm object here, while Realm Java hands back one
            // reference-counted instance per thread and configuration.
            return Realm(configuration, openStore(configuration))
        }

        /** Deletes the Realm file; fails while an instance of it is open. */
        @JvmStatic
        fun deleteRealm(configuration: RealmConfiguration): Boolean = synchronized(RealmStore.files) {
            val store = RealmStore.files[configuration.path] ?: return false
            check(store.openInstances <= 0) { "It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: ${configuration.path}" }
            RealmStore.files.remove(configuration.path)
            true
        }
    }
}
