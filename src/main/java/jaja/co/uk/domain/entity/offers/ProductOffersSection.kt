/*
 * Serializable record holding an offers section's id, name and integer order.
 */
package jaja.co.uk.domain.entity.offers

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ProductOffersSection(
    val id: String,
    val name: String,
    val order: Int
) : Serializable
