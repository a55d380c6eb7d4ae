/*
 * Serves public documents for one app: every request sends the appName fixed at construction, and
 * each call runs inside the AsyncRunner's execute block.
 */
package app.api.impl

import app.auth3.ProfileRepository
import app.network.service.OnboardingAuthApi
import jaja.co.uk.domain.entity.PublicDocument
import dispatch.AsyncRunner

internal class PublicDocumentsApiImpl(
    private val service: OnboardingAuthApi,
    private val dispatcher: AsyncRunner,
    private val appName: String,
) : ProfileRepository {

    override suspend fun fetch(): List<PublicDocument> = dispatcher.execute {
        // Unwraps the response's publicDocs list so callers get only the documents.
        service.getPublicDocs(appName).publicDocs
    }

    override suspend fun fetchDocumentByTag(tag: String): PublicDocument = dispatcher.execute {
        service.getPublicDocumentByTag(appName, tag)
    }
}
