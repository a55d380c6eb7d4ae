/*
 * Copies a byte range between buffers at absolute offsets without moving either buffer's position
 * or limit; the Long overload checks its values against Int range first.
 */
package app.buffer

import util.FileUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder

object ByteBufferCopy
{
    @JvmField
    val EMPTY = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

    @JvmStatic
    fun copyBytes(from: ByteBuffer, to: ByteBuffer, offset: Int, size: Int, toOffset: Int)
	{
		// Writable heap buffers copy straight between backing arrays, each index shifted by its
		// array offset.
		if (from.hasArray() && to.hasArray() && !from.isReadOnly && !to.isReadOnly)
		{
			System.arraycopy(from.array(), from.arrayOffset() + offset, to.array(), to.arrayOffset() + toOffset, size)
		}
		else
		{
			// Duplicates share the bytes but have their own position and limit, so the callers'
			// buffers keep theirs; offset 4 with size 8 reads bytes 4 to 11.
			from.duplicate().apply {
                position(offset)
                limit(offset + size)
            }.let {
				to.duplicate().apply {
                    position(toOffset)
                }.put(it)
			}
		}
	}

	@JvmStatic
	fun copyBytes(from: ByteBuffer, to: ByteBuffer, offset: Long, size: Long, toOffset: Long)
	{
		// Every value must fit into an Int before it is handed to the Int overload
		if (offset >= Int.MAX_VALUE) FileUtils.failLongToInt(offset, "offset")
		if (size >= Int.MAX_VALUE) FileUtils.failLongToInt(size, "length")
		if (toOffset >= Int.MAX_VALUE) FileUtils.failLongToInt(toOffset, "destinationOffset")
		copyBytes(
            from = from,
            to = to,
            offset = offset.toInt(),
            size = size.toInt(),
            toOffset = toOffset.toInt()
        )
	}
}
