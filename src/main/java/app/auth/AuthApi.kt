package app.auth

import java.io.File

/** Makes the temporary files that receipts are shared from. */
interface AuthApi {
    fun createFile(name: String): File
}
