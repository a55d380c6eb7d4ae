/*
 * Immutable value holding a cashback award balance and two flags, with equality over all three
 * fields and a redeemability test that needs all three to agree.
 */
package app.cashback;

public final class CashbackBalance {

    private final double awardBalance;
    private final boolean isFeatureAvailable;
    private final boolean transferEnabled;

    /**
     * The arguments come transfer flag first, balance second and feature flag third, which is not
     * the order the fields are declared in.
     */
    public CashbackBalance(boolean transferEnabled, double awardBalance, boolean isFeatureAvailable) {
        this.transferEnabled = transferEnabled;
        this.awardBalance = awardBalance;
        this.isFeatureAvailable = isFeatureAvailable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CashbackBalance)) {
            return false;
        }
        CashbackBalance cashbackBalance = (CashbackBalance) obj;
        // Double.compare is used instead of ==, so two NaN balances count as equal while 0.0 and
        // -0.0 do not.
        if (this.transferEnabled != cashbackBalance.transferEnabled || Double.compare(this.awardBalance, cashbackBalance.awardBalance) != 0) {
            return false;
        }
        return this.isFeatureAvailable == cashbackBalance.isFeatureAvailable;
    }

    @Override
    public final int hashCode() {
        int i = (this.transferEnabled ? 1 : 0) * 31;
        long bits = Double.doubleToLongBits(this.awardBalance);
        // The 64-bit pattern of the balance is folded into an int by XOR-ing its two halves, the
        // same way Double.hashCode does, before it is mixed with the flags.
        int result = (i + ((int) (bits ^ (bits >>> 32)))) * 31;
        return result + (this.isFeatureAvailable ? 1 : 0);
    }

    public final double getAwardBalance() {
        return this.awardBalance;
    }

    public final boolean isAvailable() {
        return this.isFeatureAvailable;
    }

    /**
     * All three conditions must hold. A balance of 5.0 with both flags true gives true, but a
     * balance of 0.0 or less gives false whatever the flags are.
     */
    public final boolean isRedeemable() {
        return this.awardBalance > 0.0d && this.transferEnabled && this.isFeatureAvailable;
    }

    @Override
    public final String toString() {
        return "CashbackBalance(transferEnabled=" + this.transferEnabled + ", awardBalance=" + this.awardBalance + ", isFeatureAvailable=" + this.isFeatureAvailable + ")";
    }
}
