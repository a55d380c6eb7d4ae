package domain

import jaja.co.uk.domain.entity.PublicDocument

/** The app's public documents (terms, privacy policy and notice). */
interface FlowHandler {
    suspend fun getDocuments(): List<PublicDocument>

    suspend fun getDocument(tag: String): PublicDocument
}
