/*
 * Gson-mapped, java.io.Serializable record of an additional cardholder's contact details; every
 * property is a mutable nullable String, so an absent JSON field deserializes as null and can be
 * reassigned later.
 */
package cardholder

import java.io.Serializable

data class AdditionalCardholderPhoneNumber(
    @field:com.google.gson.annotations.SerializedName("firstName") var firstName: String?,
    @field:com.google.gson.annotations.SerializedName("lastName") var lastName: String?,
    @field:com.google.gson.annotations.SerializedName("phoneNumber") var phoneNumber: String?,
    @field:com.google.gson.annotations.SerializedName("dob") var dob: String?,
    @field:com.google.gson.annotations.SerializedName("email") var email: String?,
) : Serializable
