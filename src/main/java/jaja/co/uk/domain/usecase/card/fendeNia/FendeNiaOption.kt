/*
 * Two ways of reporting a card: as lost or as stolen.
 */
package jaja.co.uk.domain.usecase.card.fendeNia

import androidx.annotation.Keep

@Keep
enum class FendeNiaOption {
    REPORT_CARD_LOST,
    REPORT_CARD_STOLEN,
}
