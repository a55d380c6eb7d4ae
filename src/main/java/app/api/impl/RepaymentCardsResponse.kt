/*
 * Gson-mapped response whose cardTokens JSON array becomes a list of RepaymentCard.
 */
package app.api.impl

import com.google.gson.annotations.SerializedName
import jaja.co.uk.domain.entity.RepaymentCard

data class RepaymentCardsResponse(
    @SerializedName("cardTokens")
    val cardTokens: List<RepaymentCard>
)
