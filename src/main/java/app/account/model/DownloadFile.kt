/*
 * Holds a file's download URL together with its name, both immutable.
 */
package app.account.model

data class DownloadFile(
    val url: String,
    val name: String
)
