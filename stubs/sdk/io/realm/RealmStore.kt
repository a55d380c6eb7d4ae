// Part of the in-memory stand-in for Realm Java (io.realm 10.x) in stubs/sdk/io/realm. Realm's
// native library can't load on the JVM, so each Realm "file" is a RealmStore held in memory for the
// life of the process: its key, schema version, dynamic schema and the stored objects per class.
package io.realm

import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

internal class RealmStore(val path: String, val key: ByteArray?, var version: Long) {
    /** Class name to schema, as DynamicRealm and migrations see it. */
    val schema = LinkedHashMap<String, RealmObjectSchema>()
    /** Class to its stored (managed) objects, in insertion order. */
    var tables = LinkedHashMap<Class<*>, MutableList<Any>>()
    val writeLock = ReentrantLock()
    val listeners = CopyOnWriteArrayList<() -> Unit>()
    var openInstances = 0
    private var snapshot: LinkedHashMap<Class<*>, MutableList<Any>>? = null

    @Synchronized
    fun table(clazz: Class<*>): MutableList<Any> {
        val modelClass = modelClass(clazz)
        if (!schema.containsKey(modelClass.simpleName)) schema[modelClass.simpleName] = RealmObjectSchema.of(modelClass)
        return tables.getOrPut(modelClass) { ArrayList() }
    }

    fun begin() {
        writeLock.lock()
        // Readers add tables (table()) without the write lock.
        snapshot = synchronized(this) { LinkedHashMap(tables.mapValues { (_, rows) -> rows.mapTo(ArrayList()) { copyObject(it) } }) }
    }

    fun commit() {
        snapshot = null
        writeLock.unlock()
        listeners.forEach { it() }
    }

    fun cancel() {
        snapshot?.let { tables = it }
        snapshot = null
        writeLock.unlock()
    }

    companion object {
        val files = HashMap<String, RealmStore>()

        fun modelClass(clazz: Class<*>): Class<*> = clazz

        fun fields(clazz: Class<*>): List<Field> {
            val result = ArrayList<Field>()
            var type: Class<*>? = clazz
            while (type != null && type != Any::class.java && type != RealmObject::class.java) {
                for (field in type.declaredFields) {
                    if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers) || field.isSynthetic) continue
                    if (field.isAnnotationPresent(Ignore::class.java)) continue
                    field.isAccessible = true
                    result.add(field)
                }
                type = type.superclass
            }
            return result
        }

        fun field(clazz: Class<*>, name: String): Field =
            fields(clazz).firstOrNull { it.name == name }
                ?: throw IllegalArgumentException("Invalid query: field '$name' not found in class '${clazz.simpleName}'.")

        fun primaryKey(clazz: Class<*>): Field? = fields(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }

        /** Reads a field, following "a.b" paths through linked objects. */
        fun read(obj: Any?, path: String): Any? {
            var value = obj
            for (name in path.split('.')) {
                if (value == null) return null
                value = field(value.javaClass, name).get(value)
            }
            return value
        }

        /** A detached copy: linked objects and lists are copied too, as Realm copies them. */
        fun copyObject(source: Any): Any {
            val constructor = source.javaClass.getDeclaredConstructor()
            constructor.isAccessible = true
            val copy = constructor.newInstance()
            for (field in fields(source.javaClass)) field.set(copy, copyValue(field.get(source)))
            return copy
        }

        private fun copyValue(value: Any?): Any? = when (value) {
            is RealmModel -> copyObject(value)
            is RealmList<*> -> RealmList<Any?>().also { list -> value.forEach { list.add(copyValue(it)) } }
            is java.util.Date -> java.util.Date(value.time)
            is ByteArray -> value.copyOf()
            else -> value
        }
    }
}
