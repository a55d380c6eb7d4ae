/*
 * Models the verification block of a webhook decision: its status, reason text and numeric reason
 * code, acceptance and decision time strings, comments, and nested person, document, biometric and
 * additional licence data. Gson builds each nested type from the matching JSON object. riskLabels
 * is List<Any>, so its entries arrive as generic maps, strings or numbers. Every field is private.
 */
package app.license

import com.google.gson.annotations.SerializedName

data class Verification(
    @field:SerializedName("status")
    private val status: String,
    @field:SerializedName("riskLabels")
    private val riskLabels: List<Any>,
    @field:SerializedName("code")
    private val code: Long,
    @field:SerializedName("biometricAuthentication")
    private val biometricAuthentication: BiometricAuthentication,
    @field:SerializedName("vendorData")
    private val vendorData: String,
    @field:SerializedName("additionalVerifiedData")
    private val additionalVerifiedData: AdditionalVerifiedData,
    @field:SerializedName("comments")
    private val comments: List<String>,
    @field:SerializedName("acceptanceTime")
    private val acceptanceTime: String,
    @field:SerializedName("person")
    private val person: Person,
    @field:SerializedName("reason")
    private val reason: String,
    @field:SerializedName("reasonCode")
    private val reasonCode: Long,
    @field:SerializedName("decisionTime")
    private val decisionTime: String,
    @field:SerializedName("document")
    private val document: Document,
    @field:SerializedName("id")
    private val id: String
)
