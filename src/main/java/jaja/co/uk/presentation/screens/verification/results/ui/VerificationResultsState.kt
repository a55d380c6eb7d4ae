package jaja.co.uk.presentation.screens.verification.results.ui

import android.os.Bundle
import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult
import jaja.co.uk.util.logging.Logger

/** The three result screens the ID&V results fragment shows, or CLOSED: none, the screen closes. */
enum class VerificationOutcome {
    APPROVED,
    DECLINED,
    MANUAL_REVIEW,
    CLOSED,
}

/** The results fragment's navigation argument (the polled session status) read as its outcome. */
class VerificationResultsState {

    data class Args(
        val verificationOutcome: VerificationOutcome,
    ) {

        companion object {

            @JvmStatic
            fun fromBundle(bundle: Bundle): Args {
                bundle.setClassLoader(Args::class.java.classLoader)
                if (!bundle.containsKey("idvSessionVerificationStatusResult")) {
                    throw IllegalArgumentException("Required argument \"idvSessionVerificationStatusResult\" is missing and does not have an android:defaultValue")
                }
                val status = bundle.get("idvSessionVerificationStatusResult") as IdvSessionVerificationStatusResult?
                    ?: throw IllegalArgumentException("Argument \"idvSessionVerificationStatusResult\" is marked as non-null but was passed a null value.")
                // Only REVIEW is still with the reviewers; a resubmission or a session not yet done closes the screen.
                return Args(
                    when (status) {
                        IdvSessionVerificationStatusResult.APPROVED -> VerificationOutcome.APPROVED
                        IdvSessionVerificationStatusResult.DECLINED -> VerificationOutcome.DECLINED
                        IdvSessionVerificationStatusResult.REVIEW -> VerificationOutcome.MANUAL_REVIEW
                        IdvSessionVerificationStatusResult.EXPIRED, IdvSessionVerificationStatusResult.ABANDONED ->
                            VerificationOutcome.CLOSED.also { Logger.error("Unexpected ID&V result $status") }
                        else -> VerificationOutcome.CLOSED
                    }
                )
            }
        }
    }
}
