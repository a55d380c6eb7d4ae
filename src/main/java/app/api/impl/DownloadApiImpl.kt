/*
 * Turns document payloads into files. A remote download by document id and a local fetch by UUID
 * each pass their payload to the file saver, and a null save result becomes an exception.
 */
package app.api.impl

import app.auth3.DocumentDownloader
import app.download.FileSaver
import app.network.service.AccountApi
import app.network.service.DocumentRemoteApi
import java.io.File

class DownloadApiImpl(
    private val remoteApi: DocumentRemoteApi,
    private val localApi: AccountApi,
    private val pdfBuilder: FileSaver,
) : DocumentDownloader {
    override suspend fun download(documentId: String, fileName: String): File {
        val doc = remoteApi.downloadDocument(documentId)
        // The third save argument is null here, while UUID fetches pass "pdf".
        return pdfBuilder.save(fileName, doc, null) ?: throw Exception("Can't create document")
    }

    override suspend fun getDocumentByUUID(fileName: String, uuid: String): File {
        val doc = localApi.fetchDocument(uuid)
        return pdfBuilder.save(fileName, doc, "pdf") ?: throw Exception("Can't create document")
    }
}
