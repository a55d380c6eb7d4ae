/*
 * Gson-mapped page of address suggestions, with the match total and result count reported
 * alongside.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

data class AddressSearch(
    @field:SerializedName("totalMatches") var totalMatches: Int,
    @field:SerializedName("count") var count: Int,
    @field:SerializedName("results") var results: List<AddressSuggestion>
)
