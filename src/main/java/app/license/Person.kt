package app.license

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Personal details from the verification. Addresses is an untyped List<Any>, and dateOfBirth and
 * yearOfBirth stay plain strings. All fields are private and non-nullable.
 */
data class Person(
    @field:JsonField("addresses")
    private val addresses: List<Any>,
    @field:JsonField("firstName")
    private val firstName: String,
    @field:JsonField("gender")
    private val gender: String,
    @field:JsonField("yearOfBirth")
    private val yearOfBirth: String,
    @field:JsonField("pepSanctionMatch")
    private val pepSanctionMatch: String,
    @field:JsonField("idNumber")
    private val idNumber: String,
    @field:JsonField("dateOfBirth")
    private val dateOfBirth: String,
    @field:JsonField("lastName")
    private val lastName: String,
    @field:JsonField("nationality")
    private val nationality: String,
    @field:JsonField("placeOfBirth")
    private val placeOfBirth: String,
    @field:JsonField("citizenship")
    private val citizenship: String
)
