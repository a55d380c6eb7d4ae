package app.events

import android.content.Context
import app.auth.AuthApi
import java.io.File

/** Temporary files in the app's cache folder, under "shared"; a file of the same name is replaced. */
class EventStore(private val context: Context) : AuthApi {
    override fun createFile(name: String): File {
        val folder = File(context.cacheDir, "shared").apply { mkdirs() }
        return File(folder, name).apply { delete() }
    }
}
