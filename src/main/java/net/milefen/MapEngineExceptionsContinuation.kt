package net.milefen

import app.io.FileUtils
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel

// Copies the engine channel into the replacement channel; any failure cancels the source and closes the replacement with the cause.
suspend fun mapEngineExceptions(source: ByteReadChannel, channel: ByteWriteChannel) {
    try {
        FileUtils.copyTo(source, channel, Long.MAX_VALUE)
    } catch (cause: Throwable) {
        // The failure is not rethrown; cancelling hands the cause to readers of the source.
        source.cancel(cause)
        channel.close(cause)
    }
}
