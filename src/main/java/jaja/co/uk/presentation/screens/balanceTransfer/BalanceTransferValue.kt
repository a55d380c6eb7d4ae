/*
 * Serializable transfer entry for one card; when no id is passed, each instance gets a fresh
 * random UUID.
 */
package jaja.co.uk.presentation.screens.balanceTransfer

import androidx.annotation.Keep
import java.io.Serializable
import java.util.UUID

@Keep
data class BalanceTransferValue(
    val id: String = UUID.randomUUID().toString(),
    val cardHolder: String,
    val cardNumber: String,
    val amountToTransfer: Double
) : Serializable
