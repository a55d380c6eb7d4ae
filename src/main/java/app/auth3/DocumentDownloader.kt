package app.auth3

import java.io.File

/**
 * Downloads a document into a file: by its id, or by its uuid as a PDF.
 */
interface DocumentDownloader {
    suspend fun download(documentId: String, fileName: String): File

    suspend fun getDocumentByUUID(fileName: String, uuid: String): File
}
