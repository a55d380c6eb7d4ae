package app.account.model

import com.google.gson.annotations.SerializedName as b_2
import jaja.co.uk.domain.entity.CreditCard
import java.io.Serializable

/**
 * numberOfCards is stored as given, not computed from cards.size.
 */
data class UpdateSytaTroDetails(
    @b_2("numberOfCards") private val numberOfCards: Int = 0,
    @b_2("cards") private val cards: List<CreditCard> = emptyList()
) : Serializable {
    fun getCards(): List<CreditCard> {
        return cards
    }

    fun getNumberOfCards(): Int {
        return numberOfCards
    }
}
