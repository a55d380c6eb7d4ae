package app.license

import com.google.gson.annotations.SerializedName as JsonField
import java.io.Serializable

/**
 * Wraps the decision status with its technical data and verification details.
 */
data class WebhookDecisionRequest(
    @field:JsonField("status") private val status: String,
    @field:JsonField("technicalData") private val technicalData: TechnicalData,
    @field:JsonField("verification") private val verification: Verification,
): Serializable
