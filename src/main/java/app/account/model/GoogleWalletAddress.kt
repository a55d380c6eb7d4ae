/*
 * Holds a postal address for Google Wallet, mapped to JSON by Gson under matching key names. Every
 * field is nullable, mutable and defaults to null, so any subset can be left out and filled in
 * later.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

data class GoogleWalletAddress(

    @field:SerializedName("address1")
    var address1: String? = null,

    @field:SerializedName("address2")
    var address2: String? = null,

    @field:SerializedName("countryCode")
    var countryCode: String? = null,

    @field:SerializedName("postalCode")
    var postalCode: String? = null,

    @field:SerializedName("locality")
    var locality: String? = null,

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("administrativeArea")
    var administrativeArea: String? = null

)
