package app.consent2

import com.google.gson.annotations.SerializedName as JsonField
import jaja.co.uk.domain.entity.thirdParty.ThirdPartyAccountInfo
import jaja.co.uk.domain.entity.thirdParty.BravoZa

/**
 * Holds the "consents" list and "accountInfo" from one JSON object.
 */
data class ThirdPartyConsents(
    @JsonField("consents")
    val consents: List<BravoZa>,
    @JsonField("accountInfo")
    val accountInfo: ThirdPartyAccountInfo
)
