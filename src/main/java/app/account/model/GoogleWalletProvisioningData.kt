package app.account.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are required and non-null, though address itself may hold only nulls.
 */
data class GoogleWalletProvisioningData(

    @field:JsonField("opaquePaymentCredential")
    var opaquePaymentCredential: String,

    @field:JsonField("address")
    var address: GoogleWalletAddress

)
