// Stand-in for Realm Java's DynamicRealm, RealmSchema and RealmObjectSchema, part of the in-memory
// Realm stand-in in stubs/sdk/io/realm: the string-based schema that a RealmMigration edits. The
// schema of a stored class is kept by name: its fields with type, attributes and linked class.
package io.realm

import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

class DynamicRealm internal constructor(configuration: RealmConfiguration, store: RealmStore) : BaseRealm(configuration, store) {
    val schema: RealmSchema = RealmSchema(store)

    fun interface Transaction {
        fun execute(realm: DynamicRealm)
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

    companion object {
        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): DynamicRealm = DynamicRealm(configuration, openStore(configuration))
    }
}

class RealmSchema internal constructor(private val store: RealmStore) {
    /** The class's schema, or null when the store has no such class. */
    fun get(className: String): RealmObjectSchema? = store.schema[className]

    /**
     * Only classes already used by a Realm or created through this schema are listed, while Realm
     * Java lists every class of the configured schema.
     */
    fun getAll(): Set<RealmObjectSchema> = LinkedHashSet(store.schema.values)

    fun contains(className: String): Boolean = store.schema.containsKey(className)

    fun create(className: String): RealmObjectSchema {
        require(className.isNotEmpty()) { "Null or empty class names are not allowed" }
        require(!store.schema.containsKey(className)) { "Class already exists: $className" }
        return RealmObjectSchema(className).also { store.schema[className] = it }
    }

    fun remove(className: String) {
        requireNotNull(store.schema.remove(className)) { "Cannot remove class because it is not in this Realm: $className" }
    }
}

class RealmObjectSchema internal constructor(val className: String) {
    internal class FieldInfo(val type: Class<*>?, val linkedClass: String?, var required: Boolean, var indexed: Boolean)

    internal val fields = LinkedHashMap<String, FieldInfo>()
    private var primaryKeyField: String? = null

    fun getFieldNames(): Set<String> = LinkedHashSet(fields.keys)

    fun hasField(fieldName: String): Boolean = fields.containsKey(fieldName)

    /**
     * Any class is accepted here, while Realm Java rejects field types it does not support.
     */
    fun addField(fieldName: String, fieldType: Class<*>?, vararg attributes: FieldAttribute): RealmObjectSchema {
        checkNewField(fieldName)
        val primitive = fieldType?.isPrimitive == true
        fields[fieldName] = FieldInfo(fieldType, null, primitive || FieldAttribute.REQUIRED in attributes, FieldAttribute.INDEXED in attributes)
        if (FieldAttribute.PRIMARY_KEY in attributes) addPrimaryKey(fieldName)
        return this
    }

    fun addRealmObjectField(fieldName: String, objectSchema: RealmObjectSchema?): RealmObjectSchema {
        checkNewField(fieldName)
        requireNotNull(objectSchema) { "Linked class must be in the schema: $fieldName" }
        fields[fieldName] = FieldInfo(null, objectSchema.className, false, false)
        return this
    }

    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema): RealmObjectSchema {
        checkNewField(fieldName)
        fields[fieldName] = FieldInfo(RealmList::class.java, objectSchema.className, false, false)
        return this
    }

    fun removeField(fieldName: String): RealmObjectSchema {
        check(fields.containsKey(fieldName)) { "$fieldName does not exist." }
        if (primaryKeyField == fieldName) primaryKeyField = null
        fields.remove(fieldName)
        return this
    }

    /**
     * Only the schema entry changes here and stored objects keep their Java fields, whereas Realm
     * Java renames the column along with its data.
     */
    fun renameField(currentFieldName: String, newFieldName: String): RealmObjectSchema {
        val info = fields[currentFieldName] ?: throw IllegalStateException("$currentFieldName does not exist.")
        checkNewField(newFieldName)
        val renamed = LinkedHashMap<String, FieldInfo>()
        fields.forEach { (name, value) -> renamed[if (name == currentFieldName) newFieldName else name] = value }
        fields.clear()
        fields.putAll(renamed)
        if (primaryKeyField == currentFieldName) primaryKeyField = newFieldName
        return this
    }

    fun hasPrimaryKey(): Boolean = primaryKeyField != null

    fun getPrimaryKey(): String = primaryKeyField ?: throw IllegalStateException("$className does not have a primary key.")

    fun addPrimaryKey(fieldName: String): RealmObjectSchema {
        check(fields.containsKey(fieldName)) { "Field name doesn't exist on object '$className': $fieldName" }
        check(primaryKeyField == null) { "A primary key is already defined" }
        primaryKeyField = fieldName
        fields.getValue(fieldName).indexed = true
        return this
    }

    fun removePrimaryKey(): RealmObjectSchema {
        check(primaryKeyField != null) { "$className doesn't have a primary key." }
        primaryKeyField = null
        return this
    }

    fun isRequired(fieldName: String): Boolean = fields[fieldName]?.required
        ?: throw IllegalArgumentException("Field name doesn't exist on object '$className': $fieldName")

    fun setRequired(fieldName: String, required: Boolean): RealmObjectSchema {
        (fields[fieldName] ?: throw IllegalArgumentException("Field name doesn't exist on object '$className': $fieldName")).required = required
        return this
    }

    fun isPrimaryKey(fieldName: String): Boolean = primaryKeyField == fieldName

    private fun checkNewField(fieldName: String) {
        require(fieldName.isNotEmpty() && !fieldName.contains('.')) { "Field name is not valid: $fieldName" }
        require(!fields.containsKey(fieldName)) { "Field already exists in '$className': $fieldName" }
    }

    override fun toString() = "$className$fields"

    internal companion object {
        /** The schema Realm derives from a model class's fields. */
        fun of(clazz: Class<*>): RealmObjectSchema {
            val schema = RealmObjectSchema(clazz.simpleName)
            for (field in RealmStore.fields(clazz)) {
                val linked = if (RealmModel::class.java.isAssignableFrom(field.type)) field.type.simpleName else null
                val required = field.type.isPrimitive || field.isAnnotationPresent(Required::class.java)
                // @Index is not read here, so only a primary key sets indexed, while Realm Java
                // also indexes fields marked @Index.
                schema.fields[field.name] = FieldInfo(if (linked == null) field.type else null, linked, required, false)
                if (field.isAnnotationPresent(PrimaryKey::class.java)) schema.addPrimaryKey(field.name)
            }
            return schema
        }
    }
}
