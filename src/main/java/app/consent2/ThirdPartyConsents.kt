/*
 * Pairs a list of third-party consents with their account information, which Gson maps from the
 * "consents" and "accountInfo" JSON keys.
 */
package app.consent2

import com.google.gson.annotations.SerializedName
import jaja.co.uk.domain.entity.thirdParty.ThirdPartyAccountInfo
import jaja.co.uk.domain.entity.thirdParty.BravoZa

data class ThirdPartyConsents(
    @SerializedName("consents")
    val consents: List<BravoZa>,
    @SerializedName("accountInfo")
    val accountInfo: ThirdPartyAccountInfo
)
