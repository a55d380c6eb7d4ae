/*
 * Holds a card count and a card list, both defaulted so no arguments are needed; the count is
 * never checked against the size of the list.
 */
package app.account.model

import com.google.gson.annotations.SerializedName
import jaja.co.uk.domain.entity.CreditCard
import java.io.Serializable

data class UpdateSytaTroDetails(
    @SerializedName("numberOfCards") private val numberOfCards: Int = 0,
    @SerializedName("cards") private val cards: List<CreditCard> = emptyList()
) : Serializable {
    fun getCards(): List<CreditCard> {
        return cards
    }

    fun getNumberOfCards(): Int {
        return numberOfCards
    }
}
