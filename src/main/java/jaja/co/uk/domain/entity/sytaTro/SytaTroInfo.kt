/*
 * Serializable cardholder record: personal details default to null, card and account fields are
 * required, and only phoneNumber can be reassigned.
 */
package jaja.co.uk.domain.entity.sytaTro

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SytaTroInfo(
    val firstName: String? = null,
    val lastName: String? = null,
    val dob: String? = null,
    val email: String? = null,
    val cardholderName: String,
    var phoneNumber: String,
    val accountId: Long,
    val lastFour: String,
    val cardId: Long
) : Serializable
