/*
 * Holds an account's spendable amount and current balance as an immutable pair of doubles, with
 * equality, hashing and text form all built from both values.
 */
package account.status;

public final class CustomerAccountSummary {
    public final double availableToSpend;
    public final double currentBalance;

    public CustomerAccountSummary(double availableToSpend, double currentBalance) {
        this.availableToSpend = availableToSpend;
        this.currentBalance = currentBalance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerAccountSummary)) {
            return false;
        }
        CustomerAccountSummary customerAccountSummary = (CustomerAccountSummary) obj;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, so
        // summaries that differ only in the sign of a zero are unequal.
        return Double.compare(this.availableToSpend, customerAccountSummary.availableToSpend) == 0 && Double.compare(this.currentBalance, customerAccountSummary.currentBalance) == 0;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.availableToSpend);
        long doubleToLongBits2 = Double.doubleToLongBits(this.currentBalance);
        // Each double's bits are folded high XOR low and combined as first*31 + second;
        // availableToSpend 0.0 and currentBalance 1.0 give 0*31 + 0x3FF00000 = 1072693248.
        return ((((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31) + ((int) ((doubleToLongBits2 >>> 32) ^ doubleToLongBits2)));
    }

    @Override
    public final String toString() {
        return "CustomerAccountSummary(availableToSpend=" + this.availableToSpend + ", currentBalance=" + this.currentBalance + ")";
    }
}
