/*
 * Parcelable outcome of a transfer, holding the amount moved and the cashback earned after the
 * transfer, both as doubles.
 */
package app.cashback.transfer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransferCashbackResult(val amountTransferred: Double,
                                  val earnedCashbackAfterTransfer: Double) : Parcelable
