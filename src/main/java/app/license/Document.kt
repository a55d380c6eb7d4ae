package app.license

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Identity document details. Every field, including the validity and issue dates, is kept as a
 * non-nullable string, so no date parsing happens here.
 */
data class Document(
    @field:JsonField("validUntil")
    private val validUntil: String,
    @field:JsonField("country")
    private val country: String,
    @field:JsonField("number")
    private val number: String,
    @field:JsonField("firstIssue")
    private val firstIssue: String,
    @field:JsonField("placeOfIssue")
    private val placeOfIssue: String,
    @field:JsonField("issueNumber")
    private val issueNumber: String,
    @field:JsonField("type")
    private val type: String,
    @field:JsonField("validFrom")
    private val validFrom: String,
    @field:JsonField("issuedBy")
    private val issuedBy: String
)
