/*
 * Pairs an opaque payment credential with its address for Google Wallet provisioning; both fields
 * are non-null but can be reassigned.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

data class GoogleWalletProvisioningData(

    @field:SerializedName("opaquePaymentCredential")
    var opaquePaymentCredential: String,

    @field:SerializedName("address")
    var address: GoogleWalletAddress

)
