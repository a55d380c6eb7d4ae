/*
 * Hands out fresh heap buffers of the requested size; recycling them does nothing.
 */
package app.buffer

import java.nio.ByteBuffer

object BufferAllocator : BufferPool
{
	override fun allocate2(ByteSize: Int): ByteBuffer
	{
		return ByteBuffer.allocate(ByteSize)
	}

    override fun recycle(instance: ByteBuffer)
    {
        // Heap buffers need no release
    }
}
