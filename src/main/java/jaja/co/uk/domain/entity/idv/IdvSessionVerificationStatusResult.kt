/*
 * Lists the states that an identity verification session can report.
 */
package jaja.co.uk.domain.entity.idv

import androidx.annotation.Keep

@Keep
enum class IdvSessionVerificationStatusResult {
    CREATED,
    APPROVED,
    RESUBMISSION_REQUESTED,
    REVIEW,
    DECLINED,
    EXPIRED,
    ABANDONED
}
