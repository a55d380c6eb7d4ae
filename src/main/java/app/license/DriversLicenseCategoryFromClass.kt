/*
 * Holds the string under JSON key "B"; AdditionalVerifiedData uses it for both its category-from
 * and category-until values.
 */
package app.license

import com.google.gson.annotations.SerializedName

data class DriversLicenseCategoryFromClass(
    @field:SerializedName("B")
    private val b: String
)
