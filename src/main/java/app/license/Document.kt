/*
 * Carries the identity document details from a verification response as plain strings, with Gson
 * mapping each JSON key onto a private field.
 */
package app.license

import com.google.gson.annotations.SerializedName

/**
 * Dates such as validFrom, validUntil and firstIssue stay unparsed strings, and every field is
 * private, so only equals, hashCode, toString and copy expose them.
 */
data class Document(
    @field:SerializedName("validUntil")
    private val validUntil: String,
    @field:SerializedName("country")
    private val country: String,
    @field:SerializedName("number")
    private val number: String,
    @field:SerializedName("firstIssue")
    private val firstIssue: String,
    @field:SerializedName("placeOfIssue")
    private val placeOfIssue: String,
    @field:SerializedName("issueNumber")
    private val issueNumber: String,
    @field:SerializedName("type")
    private val type: String,
    @field:SerializedName("validFrom")
    private val validFrom: String,
    @field:SerializedName("issuedBy")
    private val issuedBy: String
)
