package app.license

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Full verification decision. Code and reasonCode are Long, while status, reason and all times are
 * strings. RiskLabels is an untyped List<Any>, and every field is private and non-nullable.
 */
data class Verification(
    @field:JsonField("status")
    private val status: String,
    @field:JsonField("riskLabels")
    private val riskLabels: List<Any>,
    @field:JsonField("code")
    private val code: Long,
    @field:JsonField("biometricAuthentication")
    private val biometricAuthentication: BiometricAuthentication,
    @field:JsonField("vendorData")
    private val vendorData: String,
    @field:JsonField("additionalVerifiedData")
    private val additionalVerifiedData: AdditionalVerifiedData,
    @field:JsonField("comments")
    private val comments: List<String>,
    @field:JsonField("acceptanceTime")
    private val acceptanceTime: String,
    @field:JsonField("person")
    private val person: Person,
    @field:JsonField("reason")
    private val reason: String,
    @field:JsonField("reasonCode")
    private val reasonCode: Long,
    @field:JsonField("decisionTime")
    private val decisionTime: String,
    @field:JsonField("document")
    private val document: Document,
    @field:JsonField("id")
    private val id: String
)
