package app.license

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Driver's license category together with the dates it is valid from and until.
 */
data class AdditionalVerifiedData(
    @field:JsonField("driversLicenseCategoryFrom")
    private val driversLicenseCategoryFrom: DriversLicenseCategoryFromClass,
    @field:JsonField("driversLicenseCategory")
    private val driversLicenseCategory: DriversLicenseCategory,
    @field:JsonField("driversLicenseCategoryUntil")
    private val driversLicenseCategoryUntil: DriversLicenseCategoryFromClass
)
