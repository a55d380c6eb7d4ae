/*
 * Describes the outcome of checking a session: a required status and hyperLink, plus optional
 * description, reason, timing, customer id and the full webhook decision payload, each defaulting
 * to null when constructed in Kotlin.
 */
package app.license

import com.google.gson.annotations.SerializedName
import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult
import java.io.Serializable

/**
 * Only status and hyperLink are public, so outside code reads just those two; the rest are visible
 * only through equals, hashCode, toString and copy.
 */
data class IdvSessionVerificationResult(
    @field:SerializedName("status") val status: IdvSessionVerificationStatusResult,
    @field:SerializedName("description") private val description: String? = null,
    @field:SerializedName("hyperLink") val hyperLink: String,
    @field:SerializedName("hyperLinkCreated") private val hyperLinkCreated: String? = null,
    @field:SerializedName("reason") private val reason: String? = null,
    @field:SerializedName("webhookDecisionRequest") private val webhookDecisionRequest: WebhookDecisionRequest? = null,
    @field:SerializedName("customerId") private val customerId: Long? = null,
    @field:SerializedName("verificationDate") private val verificationDate: String? = null,
): Serializable
