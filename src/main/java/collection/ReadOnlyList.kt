/*
 * Provides a read-only list type whose nested view shows a slice of another such list, mapping
 * each index by a fixed offset into the source.
 */
package collection

import v0.c_2

interface ReadOnlyList<out E> :
    List<E>,
    Collection<E> {

    class SubListView<E> (private val source: ReadOnlyList<E>, private val offset: Int, endIndex: Int) : AbstractList<E>(), ReadOnlyList<E> {
	override val size: Int

	init {
		c_2.c(offset, endIndex, source.size)
        this.size = endIndex - offset
}
        override fun get(index: Int): E {
        c_2.a(index, this.size)
        val absoluteIndex = offset + index
        return source[absoluteIndex]
	}
        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        c_2.c(fromIndex, toIndex, size)
        // Offsets are added so that the new view reads straight from the original source. For
        // example, with offset 2, subList(1, 3) covers source indices 3 and 4.
        return SubListView(this.source, fromIndex + this.offset, toIndex + this.offset)
}
}
}
