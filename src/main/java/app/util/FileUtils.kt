package app.util

import okhttp3.ResponseBody
import java.io.File

object FileUtils {
    /** Writes the whole body into the file, replacing what it held. */
    @JvmStatic
    fun writeBody(body: ResponseBody, file: File) {
        body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
    }
}
