package app.license

import com.google.gson.annotations.SerializedName as JsonField
import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult
import java.io.Serializable

/**
 * Only status and hyperLink are required and public. Every other field is private and nullable
 * with a null default, so a result can be built without them.
 */
data class IdvSessionVerificationResult(
    @field:JsonField("status") val status: IdvSessionVerificationStatusResult,
    @field:JsonField("description") private val description: String? = null,
    @field:JsonField("hyperLink") val hyperLink: String,
    @field:JsonField("hyperLinkCreated") private val hyperLinkCreated: String? = null,
    @field:JsonField("reason") private val reason: String? = null,
    @field:JsonField("webhookDecisionRequest") private val webhookDecisionRequest: WebhookDecisionRequest? = null,
    @field:JsonField("customerId") private val customerId: Long? = null,
    @field:JsonField("verificationDate") private val verificationDate: String? = null,
): Serializable
