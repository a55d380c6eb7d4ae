package uri

import android.net.Uri
import jaja.co.uk.domain.entity.thirdParty.BravoZaRequest

/**
 * The address the third party is sent back to once the customer has decided on a consent: its
 * redirection URL with the consent id, the reference and the outcome as query parameters.
 */
class ConsentUriBuilder {
    fun buildSuccessUri(consent: BravoZaRequest, referenceId: String): Uri = build(consent, referenceId, "authorised")

    fun buildFailureUri(consent: BravoZaRequest, referenceId: String): Uri = build(consent, referenceId, "failed")

    fun buildCancelUri(consent: BravoZaRequest, referenceId: String): Uri = build(consent, referenceId, "rejected")

    private fun build(consent: BravoZaRequest, referenceId: String, status: String): Uri =
        Uri.parse(consent.redirectionUrl).buildUpon()
            .appendQueryParameter("consentId", consent.consentRequest.consentId.toString())
            .appendQueryParameter("referenceId", referenceId)
            .appendQueryParameter("status", status)
            .build()
}
