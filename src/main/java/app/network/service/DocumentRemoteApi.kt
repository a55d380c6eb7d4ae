/*
 * Streams a document's bytes by id. Because @Streaming leaves the body unbuffered, the caller must
 * read and close the ResponseBody.
 */
package app.network.service

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming

/**
 * Downloads a document (PDF) by its id.
 */
interface DocumentRemoteApi {
    @Streaming
    @GET("/front-end-if-core-service/core-services-api/v1/documents/{documentId}")
    suspend fun downloadDocument(@Path("documentId") documentId: String): ResponseBody
}
