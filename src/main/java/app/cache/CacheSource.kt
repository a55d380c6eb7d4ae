package app.cache

import java.io.File

/** Prepares a picked file for upload: a copy the app owns, or null when it can't be read. */
interface CacheSource {
    fun prepare(file: File): File?
}
