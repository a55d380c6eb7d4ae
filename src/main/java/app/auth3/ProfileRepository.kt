package app.auth3

import jaja.co.uk.domain.entity.PublicDocument

/**
 * The public documents of the app (terms, privacy, ...), all or one by tag.
 */
interface ProfileRepository {
    suspend fun fetch(): List<PublicDocument>

    suspend fun fetchDocumentByTag(tag: String): PublicDocument
}
