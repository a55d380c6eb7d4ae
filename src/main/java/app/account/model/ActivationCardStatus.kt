/*
 * Gson-mapped holder for a single status string returned for an activation card.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

data class ActivationCardStatus(
    @field:SerializedName("status") var status: String
)
