package app.license

import com.google.gson.annotations.SerializedName

/**
 * Driver's license category together with the dates it is valid from and until.
 */
data class AdditionalVerifiedData(
    @field:SerializedName("driversLicenseCategoryFrom")
    private val driversLicenseCategoryFrom: DriversLicenseCategoryFromClass,
    @field:SerializedName("driversLicenseCategory")
    private val driversLicenseCategory: DriversLicenseCategory,
    @field:SerializedName("driversLicenseCategoryUntil")
    private val driversLicenseCategoryUntil: DriversLicenseCategoryFromClass
)
