/*
 * Parcelable card data that holds the last four digits, the expiry date and the CVV as strings.
 */
package app.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardDetails(
    val last4Digits: String,
    val expiryDate: String,
    val cvv: String
) : Parcelable
