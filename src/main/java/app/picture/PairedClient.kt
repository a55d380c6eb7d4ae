package app.picture

import app.auth.AuthApi
import app.result.Result
import app.validation.ImageFileValidator
import java.io.File
import java.io.InputStream

/**
 * The gallery side of the image picker: the picked image is checked by [validator], copied into a
 * file of [fileStorage], and the outcome kept in [lastResult].
 */
class PairedClient(val fileStorage: AuthApi, val validator: ImageFileValidator) {
    var lastResult: Result<Unit, File>? = null

    companion object {
        /** Copies the whole stream into [file] and closes the stream; a null stream copies nothing. */
        fun copyToFile(file: File, input: InputStream?) {
            input?.use { source -> file.outputStream().use { source.copyTo(it) } }
        }
    }
}
