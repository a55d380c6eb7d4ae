/*
 * Inserts a list of entities through one prepared statement, and subclasses bind each entity's
 * values in insert() before every executeInsert().
 */
package app.actions3

import sqlite.SqliteStatement

abstract class EntityBatchWriter<T>(
  context: ServiceContext,
) : LoadProfileContinuation(context) {
  /** Insert several entities. */
  fun insertAll(entities: List<T>) {
    database.assertNotMainThread()
    // The caller that flips stmtState to true takes the cached statement, while others call
    // acquire(). release() runs in every case.
    val stmt = if (stmtState.compareAndSet(false, true)) {
      this.stmt.value
    } else {
      acquire()
    }
    try {
      for (entity in entities) {
        insert(stmt, entity)
        stmt.executeInsert()
      }
    } finally {
      release(stmt)
    }
  }

  /** Binds the values of [entity] to [statement]. */
  abstract fun insert(statement: SqliteStatement, entity: T)
}
