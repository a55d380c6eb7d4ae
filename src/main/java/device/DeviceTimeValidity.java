/*
 * An immutable value that pairs a validity flag with a millisecond offset, with value-based
 * equals, hashCode and toString.
 */
package device;

public final class DeviceTimeValidity {
    public final boolean isValid;
    public final long offsetMillis;

    /**
     * The offset comes first and the flag second, which is the reverse of the field order and of
     * toString.
     */
    public DeviceTimeValidity(long offsetMillis, boolean isValid) {
        this.isValid = isValid;
        this.offsetMillis = offsetMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceTimeValidity)) {
            return false;
        }
        DeviceTimeValidity that = (DeviceTimeValidity) other;
        if (isValid != that.isValid) {
            return false;
        }
        return offsetMillis == that.offsetMillis;
    }

    @Override
    public final int hashCode() {
        // For example, isValid true and offset 5 give 1*31 + 5 = 36. Both fields are hashed,
        // matching equals.
        return ((this.isValid ? 1 : 0) * 31) + Long.hashCode(this.offsetMillis);
    }

    @Override
    public final String toString() {
        return "DeviceTimeValidity(isValid=" + isValid + ", offsetMillis=" + offsetMillis + ")";
    }
}
