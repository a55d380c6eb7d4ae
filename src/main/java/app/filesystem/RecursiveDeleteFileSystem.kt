package app.filesystem

import java.io.IOException
import fs.BaseFileSystem
import fs.ForwardingFileSystem
import fs.Path
import fs.Sink

/**
 * A [ForwardingFileSystem] that creates any missing parent directories of a file before opening a sink to it.
 */
class RecursiveDeleteFileSystem(delegate: BaseFileSystem) : ForwardingFileSystem(delegate) {
    @Throws(IOException::class)
    override fun sink(file: Path): Sink {
        // Stops at the first ancestor that exists, so createDirectory is only called for missing
        // directories. A file with no parent opens its sink directly.
        var current: Path? = file.parent()
        val delegate = this.delegate
        if (current != null) {
            // Missing directories are collected from the innermost outwards and created from the outermost in.
            val queue = ArrayDeque<Path>()
            while (current != null && !exists(current)) {
                queue.addFirst(current)
                current = current.parent()
            }

            for (dir in queue) {
                delegate.createDirectory(dir)
            }
        }
        return delegate.sink(file)
    }
}
