/*
 * Maps an agreement status to a card-status string resource, then resolves it through the context,
 * optionally flattening it onto one line.
 */
package app.cardstatus

import agreement.Agreement.Status2 as Status
import android.content.Context
import jaja.asda.co.uk.R

fun Status.getCardStatusText(context: Context, singleLine: Boolean): String {
    val text = context.getString(getCardStatusStringRes())
    return if (singleLine) text.replace("\n", " ") else text
}

fun Status.getCardStatusStringRes(): Int {
    return when (this) {
        Status.RESTRICTED -> R.string.card_account_is_restricted
        // Every status not listed gets the unknown message.
        Status.SUSPENDED, Status.CLOSED -> R.string.card_account_is_closed
        else -> R.string.card_account_is_unknown
    }
}
