package idvstate

import app.license.IdvSessionVerificationResult

/** Where the identity verification stands: the session's web address and the latest result. */
data class IdvVerificationState(
    val url: String,
    val result: IdvSessionVerificationResult
)
