/*
 * Award balance and transfer flag, mapped from the JSON keys awardBalance and transferEnabled
 * through Gson annotations, with equality over both fields.
 */
package app.cashback;

public final class CashbackInfo {
    @com.google.gson.annotations.SerializedName("awardBalance")
    private final double awardBalance;
    @com.google.gson.annotations.SerializedName("transferEnabled")
    private final boolean transferEnabled;

    /**
     * Only the balance is a parameter, so an instance built through this constructor always has
     * the transfer flag set to false.
     */
    public CashbackInfo(double awardBalance) {
        this.transferEnabled = false;
        this.awardBalance = awardBalance;
    }

    public final double getAwardBalance() {
        return this.awardBalance;
    }

    public final boolean isTransferEnabled() {
        return this.transferEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CashbackInfo)) {
            return false;
        }
        CashbackInfo cashbackInfo = (CashbackInfo) obj;
        if (this.transferEnabled != cashbackInfo.transferEnabled) {
            return false;
        }
        // Double.compare is used, so NaN matches NaN and 0.0 does not match -0.0.
        return Double.compare(this.awardBalance, cashbackInfo.awardBalance) == 0;
    }

    @Override
    public final int hashCode() {
        int i = (this.transferEnabled ? 1 : 0) * 31;
        long bits = Double.doubleToLongBits(this.awardBalance);
        // Unlike CashbackBalance, the balance hash is added last with no further multiply. A true
        // flag with a balance of 0.0 gives 31 + 0 = 31.
        return i + ((int) (bits ^ (bits >>> 32)));
    }

    @Override
    public final String toString() {
        return "CashbackInfo(transferEnabled=" + this.transferEnabled + ", awardBalance=" + this.awardBalance + ")";
    }
}
