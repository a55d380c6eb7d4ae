/*
 * Holds one address-lookup suggestion that Gson fills from the keys suggestion, matched and
 * format. It exposes the text and an id taken from format, and two instances are equal when all
 * three fields match.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

class AddressSuggestion(
    @SerializedName("suggestion")
    private var suggestion: String,

    @SerializedName("matched")
    private var matched: List<List<Int>>,

    @SerializedName("format")
    private var format: String
) {

    /**
     * Returns the text after the first "id=" in format, so "a;id=42" gives "42". If the marker is
     * absent, the whole format string is returned unchanged.
     */
    fun getId(): String {
        return format.substringAfter("id=")
    }

    fun getSuggestion(): String {
        return suggestion
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressSuggestion) return false

        if (suggestion != other.suggestion) return false
        if (matched != other.matched) return false
        if (format != other.format) return false

        return true
    }

    override fun hashCode(): Int {
        var result = suggestion.hashCode()
        result = 31 * result + matched.hashCode()
        result = 31 * result + format.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddressSuggestion(suggestion=$suggestion, matched=$matched, format=$format)"
    }

}
