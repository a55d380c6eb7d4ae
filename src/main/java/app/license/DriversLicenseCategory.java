/*
 * Value object that Gson fills from the JSON key "B" into a boolean. Equality and hashing both
 * depend on that flag alone, so two instances with the same flag are interchangeable in sets and
 * maps. If the key is absent, the flag keeps Java's default of false.
 */
package app.license;

import com.google.gson.annotations.SerializedName;

public final class DriversLicenseCategory {

    @SerializedName("B")
    private boolean b;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DriversLicenseCategory)) {
            return false;
        } else {
            DriversLicenseCategory category = (DriversLicenseCategory)other;
            return this.b == category.b;
        }
    }

    @Override
    public final int hashCode() {
        // For example, a true flag gives 1 and a false flag gives 0. The branch below leaves any
        // nonzero value at 1, so equal flags always hash alike.
        int value = this.b ? 1 : 0;
        int result = value;
        if (value != 0) {
            result = 1;
        }

        return result;
    }

    @Override
    public final String toString() {
        return "DriversLicenseCategory(b=" + this.b + ")";
    }
}
