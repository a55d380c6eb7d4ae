package cardholder

import java.io.Serializable

/**
 * Implements java.io.Serializable; every field is nullable and can be reassigned after
 * construction.
 */
data class AdditionalCardholderPhoneNumber(
    @field:be.b_2("firstName") var firstName: String?,
    @field:be.b_2("lastName") var lastName: String?,
    @field:be.b_2("phoneNumber") var phoneNumber: String?,
    @field:be.b_2("dob") var dob: String?,
    @field:be.b_2("email") var email: String?,
) : Serializable
