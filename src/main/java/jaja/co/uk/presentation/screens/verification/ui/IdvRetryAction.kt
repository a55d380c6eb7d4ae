/*
 * The two ways to retry verification; @Keep stops code shrinking from removing or renaming them.
 */
package jaja.co.uk.presentation.screens.verification.ui

import androidx.annotation.Keep

@Keep
enum class IdvRetryAction {
    RESTART_IDV,
    WAIT_FOR_RESULTS
}
