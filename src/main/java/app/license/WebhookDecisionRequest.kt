/*
 * Top-level webhook decision payload, pairing a status string with technical data and the
 * verification details, stored inside IdvSessionVerificationResult.
 */
package app.license

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WebhookDecisionRequest(
    @field:SerializedName("status") private val status: String,
    @field:SerializedName("technicalData") private val technicalData: TechnicalData,
    @field:SerializedName("verification") private val verification: Verification,
): Serializable
