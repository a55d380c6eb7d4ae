/*
 * Captures the personal details returned by a verification, each mapped by Gson from its JSON key
 * onto a private field. Dates, birth year and pepSanctionMatch are kept as unparsed strings.
 * addresses is typed List<Any>, so Gson fills it with generic maps, strings or numbers rather than
 * typed address objects.
 */
package app.license

import com.google.gson.annotations.SerializedName

data class Person(
    @field:SerializedName("addresses")
    private val addresses: List<Any>,
    @field:SerializedName("firstName")
    private val firstName: String,
    @field:SerializedName("gender")
    private val gender: String,
    @field:SerializedName("yearOfBirth")
    private val yearOfBirth: String,
    @field:SerializedName("pepSanctionMatch")
    private val pepSanctionMatch: String,
    @field:SerializedName("idNumber")
    private val idNumber: String,
    @field:SerializedName("dateOfBirth")
    private val dateOfBirth: String,
    @field:SerializedName("lastName")
    private val lastName: String,
    @field:SerializedName("nationality")
    private val nationality: String,
    @field:SerializedName("placeOfBirth")
    private val placeOfBirth: String,
    @field:SerializedName("citizenship")
    private val citizenship: String
)
