package app.license

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Used for both the from and until dates; only category B is read.
 */
data class DriversLicenseCategoryFromClass(
    @field:JsonField("B")
    private val b: String
)
