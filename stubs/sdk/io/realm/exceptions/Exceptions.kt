// Stand-in for Realm Java's exceptions (io.realm.exceptions), thrown by the in-memory Realm
// stand-in in stubs/sdk/io/realm as the real library throws them.
package io.realm.exceptions

open class RealmException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

/** The file can't be opened, e.g. because it is encrypted with another key. */
class RealmFileException(val kind: Kind, message: String?) : RuntimeException(message) {
    enum class Kind { ACCESS_ERROR, BAD_HISTORY, PERMISSION_DENIED, EXISTS, NOT_FOUND, INCOMPATIBLE_LOCK_FILE, FORMAT_UPGRADE_REQUIRED }
}

/** The stored schema version is older than the configuration's and no migration is set. */
class RealmMigrationNeededException(val path: String, message: String?) : RuntimeException(message)

/** A second row with the same primary key was added without update. */
class RealmPrimaryKeyConstraintException(message: String?) : RuntimeException(message)
