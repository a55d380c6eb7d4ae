/*
 * The outcome of ID&V session polling: a failure with its cause, or a final verification status.
 */
package app.viewmodels

import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult

sealed class SessionUrlState {
    data class Error(val error: Throwable) : SessionUrlState()
    data class SessionComplete(val status: IdvSessionVerificationStatusResult) : SessionUrlState()
}
