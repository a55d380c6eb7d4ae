// Stand-in for Realm Java's io.realm.RealmConfiguration, part of the in-memory Realm stand-in in
// stubs/sdk/io/realm: the file name, the 64-byte encryption key, the schema version and the
// migration that Realm.getInstance applies when it opens the (in-memory) file.
package io.realm

class RealmConfiguration private constructor(builder: Builder) {
    val realmFileName: String = builder.fileName
    /**
     * Without a prior Realm.init this gives a path starting at the root, while Realm Java's
     * Builder throws when no context has been set.
     */
    val path: String = (Realm.applicationContext?.filesDir?.path ?: "") + "/" + builder.fileName
    val encryptionKey: ByteArray? = builder.key?.copyOf()
    val schemaVersion: Long = builder.version
    val migration: RealmMigration? = builder.migration
    val deleteRealmIfMigrationNeeded: Boolean = builder.deleteIfMigrationNeeded

    class Builder {
        internal var fileName = DEFAULT_REALM_NAME
        internal var key: ByteArray? = null
        internal var version = 0L
        internal var migration: RealmMigration? = null
        internal var deleteIfMigrationNeeded = false

        fun name(filename: String) = apply { fileName = filename }

        fun encryptionKey(key: ByteArray) = apply {
            require(key.size == KEY_LENGTH) { "The provided key must be $KEY_LENGTH bytes. Yours was: ${key.size}" }
            this.key = key.copyOf()
        }

        fun schemaVersion(schemaVersion: Long) = apply {
            require(schemaVersion >= 0) { "Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion" }
            version = schemaVersion
        }

        fun migration(migration: RealmMigration) = apply { this.migration = migration }

        fun deleteRealmIfMigrationNeeded() = apply { deleteIfMigrationNeeded = true }

        /**
         * The flag is ignored here, while Realm Java keeps it and enforces it for writes on the UI
         * thread.
         */
        fun allowWritesOnUiThread(allow: Boolean) = this

        fun allowQueriesOnUiThread(allow: Boolean) = this

        fun build() = RealmConfiguration(this)
    }

    companion object {
        const val DEFAULT_REALM_NAME = "default.realm"
        const val KEY_LENGTH = 64
    }
}
