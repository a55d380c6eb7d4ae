/*
 * Wraps a deserialized map of address parts and exposes fixed keys as read-only properties through
 * map delegation. Equality, hashing and the string form depend on the wrapped map alone.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

class AddressComponents(
    @SerializedName("components") private val components: LinkedHashMap<String, String?>
) {
    // Missing keys read as null through the delegated properties below
    val nonNullComponents: Map<String, String?> = components.withDefault(NullStringMapper)
    /**
     * A key that is present but holds a null value reads as null, the same as a key that is
     * absent.
     */
    val subBuilding1: String? by nonNullComponents
    val building1: String? by nonNullComponents
    val organisation1: String? by nonNullComponents
    val streetNumber1: String? by nonNullComponents
    val street1: String? by nonNullComponents
    val locality1: String? by nonNullComponents
    val postalCode1: String? by nonNullComponents
    val country1: String? by nonNullComponents
    val county1: String? by nonNullComponents
    val countryISO1: String? by nonNullComponents

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressComponents) return false

        if (components != other.components) return false

        return true
    }

    override fun hashCode(): Int {
        return components.hashCode()
    }

    override fun toString(): String {
        return "Component(components=$components)"
    }

}
