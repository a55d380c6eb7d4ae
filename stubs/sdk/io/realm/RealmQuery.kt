// Stand-in for Realm Java's RealmQuery and RealmResults, part of the in-memory Realm stand-in in
// stubs/sdk/io/realm: conditions on the stored objects of one class (fields read by name, "a.b"
// paths through linked objects), sorting, and results that can be deleted or watched for changes.
package io.realm

import java.util.Date

class RealmQuery<E : RealmModel> internal constructor(val realm: BaseRealm, private val clazz: Class<E>) {
    /** Conditions AND-ed within a group; or() starts the next group, and any group may match. */
    private val groups = arrayListOf(ArrayList<(Any) -> Boolean>())
    private var sortFields: Array<String> = emptyArray()
    private var sortOrders: Array<Sort> = emptyArray()

    private fun where(condition: (Any) -> Boolean) = apply { groups.last().add(condition) }

    fun or(): RealmQuery<E> = apply { groups.add(ArrayList()) }

    private fun text(value: Any?, case: Case) = if (case == Case.SENSITIVE) value as String? else (value as String?)?.lowercase()

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = equalTo(fieldName, value, Case.SENSITIVE)

    fun equalTo(fieldName: String, value: String?, casing: Case): RealmQuery<E> =
        where { text(RealmStore.read(it, fieldName), casing) == text(value, casing) }

    fun equalTo(fieldName: String, value: Long?): RealmQuery<E> = where { (RealmStore.read(it, fieldName) as Number?)?.toLong() == value }

    fun equalTo(fieldName: String, value: Int?): RealmQuery<E> = equalTo(fieldName, value?.toLong())

    fun equalTo(fieldName: String, value: Double?): RealmQuery<E> = where { (RealmStore.read(it, fieldName) as Number?)?.toDouble() == value }

    fun equalTo(fieldName: String, value: Boolean?): RealmQuery<E> = where { RealmStore.read(it, fieldName) == value }

    fun equalTo(fieldName: String, value: Date?): RealmQuery<E> = where { RealmStore.read(it, fieldName) == value }

    fun notEqualTo(fieldName: String, value: String?): RealmQuery<E> =
        where { RealmStore.read(it, fieldName) != value }

    fun `in`(fieldName: String, values: Array<String?>): RealmQuery<E> = where { RealmStore.read(it, fieldName) in values }

    fun contains(fieldName: String, value: String): RealmQuery<E> = contains(fieldName, value, Case.SENSITIVE)

    fun contains(fieldName: String, value: String, casing: Case): RealmQuery<E> =
        where { text(RealmStore.read(it, fieldName), casing)?.contains(text(value, casing)!!) == true }

    fun isNull(fieldName: String): RealmQuery<E> = where { RealmStore.read(it, fieldName) == null }

    fun isNotNull(fieldName: String): RealmQuery<E> = where { RealmStore.read(it, fieldName) != null }

    fun sort(fieldName: String): RealmQuery<E> = sort(arrayOf(fieldName), arrayOf(Sort.ASCENDING))

    fun sort(fieldName: String, sortOrder: Sort): RealmQuery<E> = sort(arrayOf(fieldName), arrayOf(sortOrder))

    fun sort(fieldNames: Array<String>, sortOrders: Array<Sort>): RealmQuery<E> = apply {
        require(fieldNames.size == sortOrders.size) { "Number of fields and sort orders do not match." }
        sortFields = fieldNames
        this.sortOrders = sortOrders
    }

    /**
     * Any value is taken here, while Realm Java throws IllegalArgumentException for a limit below
     * 1.
     */
    fun limit(limit: Long): RealmQuery<E> = apply { this.limit = limit }

    private var limit = Long.MAX_VALUE

    @Suppress("UNCHECKED_CAST")
    internal fun evaluate(): List<E> {
        realm.checkIfValid()
        val rows = realm.store.table(clazz).filter { row -> groups.any { group -> group.all { it(row) } } }.toMutableList()
        if (sortFields.isNotEmpty()) {
            val comparator = sortFields.indices.map { i ->
                val field = sortFields[i]
                val ascending = Comparator<Any> { a, b -> compareValues(RealmStore.read(a, field) as Comparable<Any>?, RealmStore.read(b, field) as Comparable<Any>?) }
                if (sortOrders[i] == Sort.ASCENDING) ascending else ascending.reversed()
            }.reduce { a, b -> a.thenComparing(b) }
            rows.sortWith(comparator)
        }
        return rows.take(minOf(limit, Int.MAX_VALUE.toLong()).toInt()) as List<E>
    }

    fun findAll(): RealmResults<E> = RealmResults(this)

    /**
     * The query is evaluated at once on the calling thread here and isLoaded is always true, while
     * Realm Java loads the results in the background.
     */
    fun findAllAsync(): RealmResults<E> = RealmResults(this)

    fun findFirst(): E? = evaluate().firstOrNull()

    fun count(): Long = evaluate().size.toLong()
}

/** The objects a query matched; re-read from the store when it changes. */
class RealmResults<E : RealmModel> internal constructor(internal val query: RealmQuery<E>) : AbstractList<E>() {
    /**
     * The rows are read once here and read again only by a change listener or
     * deleteFirstFromRealm, while Realm Java's results update themselves after each commit.
     */
    private var rows: List<E> = query.evaluate()
    private val listeners = LinkedHashMap<RealmChangeListener<RealmResults<E>>, () -> Unit>()

    val realm: BaseRealm get() = query.realm

    override val size: Int get() = rows.size

    override fun get(index: Int): E = rows[index]

    val isLoaded: Boolean get() = true

    fun isValid(): Boolean = !query.realm.isClosed

    fun load(): Boolean = true

    internal fun refresh() {
        rows = query.evaluate()
    }

    fun deleteAllFromRealm(): Boolean {
        query.realm.checkInTransaction()
        if (rows.isEmpty()) return false
        val removed = rows
        query.realm.store.tables.values.forEach { table -> table.removeAll { row -> removed.any { it === row } } }
        rows = emptyList()
        return true
    }

    fun deleteFirstFromRealm(): Boolean {
        query.realm.checkInTransaction()
        val first = rows.firstOrNull() ?: return false
        query.realm.store.tables.values.forEach { table -> table.removeAll { it === first } }
        refresh()
        return true
    }

    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        val onCommit = {
            if (!query.realm.isClosed) {
                refresh()
                listener.onChange(this)
            }
        }
        listeners[listener] = onCommit
        query.realm.store.listeners.add(onCommit)
    }

    fun removeChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        listeners.remove(listener)?.let { query.realm.store.listeners.remove(it) }
    }

    fun removeAllChangeListeners() {
        listeners.values.forEach { query.realm.store.listeners.remove(it) }
        listeners.clear()
    }
}
