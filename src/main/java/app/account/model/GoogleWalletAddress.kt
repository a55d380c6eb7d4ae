package app.account.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments and
 * any field left unset.
 */
data class GoogleWalletAddress(

    @field:JsonField("address1")
    var address1: String? = null,

    @field:JsonField("address2")
    var address2: String? = null,

    @field:JsonField("countryCode")
    var countryCode: String? = null,

    @field:JsonField("postalCode")
    var postalCode: String? = null,

    @field:JsonField("locality")
    var locality: String? = null,

    @field:JsonField("name")
    var name: String? = null,

    @field:JsonField("administrativeArea")
    var administrativeArea: String? = null

)
