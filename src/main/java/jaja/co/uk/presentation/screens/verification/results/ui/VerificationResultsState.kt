package jaja.co.uk.presentation.screens.verification.results.ui

import android.os.Bundle
import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult

/** The three result screens the ID&V results fragment shows. */
enum class VerificationOutcome {
    APPROVED,
    DECLINED,
    MANUAL_REVIEW,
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
                // Anything but a final approval or decline is still with the reviewers.
                return Args(
                    when (status) {
                        IdvSessionVerificationStatusResult.APPROVED -> VerificationOutcome.APPROVED
                        IdvSessionVerificationStatusResult.DECLINED -> VerificationOutcome.DECLINED
                        else -> VerificationOutcome.MANUAL_REVIEW
                    }
                )
            }
        }
    }
}
