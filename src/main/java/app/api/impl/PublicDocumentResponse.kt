/*
 * Gson model holding the PublicDocument list found under JSON key publicDocs.
 */
package app.api.impl

import com.google.gson.annotations.SerializedName
import jaja.co.uk.domain.entity.PublicDocument

data class PublicDocumentResponse(
    @SerializedName("publicDocs") val publicDocs: List<PublicDocument>
)
