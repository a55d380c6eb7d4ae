/*
 * Describes consent actions; the one variant carries two URLs and a consent id.
 */
package app.consent

sealed class ConsentAction {
    data class BravoZaAction(
        val originalUrl: String,
        val consentId: String,
        val callbackUrl: String
    ) : ConsentAction()
}
