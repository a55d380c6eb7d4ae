package app.cache

import android.content.Context
import java.io.File
import java.io.IOException

/** Copies the file into the app's cache folder, under "upload", so the upload reads a stable copy. */
class CacheService(private val context: Context) : CacheSource {
    override fun prepare(file: File): File? {
        if (!file.canRead()) return null
        val folder = File(context.cacheDir, "upload").apply { mkdirs() }
        return try {
            file.copyTo(File(folder, file.name), overwrite = true)
        } catch (e: IOException) {
            null
        }
    }
}
