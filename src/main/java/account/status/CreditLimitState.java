/*
 * Models an account's credit-limit status with two nested variants: the shared NoLimit.INSTANCE
 * and OverLimit, which carries the limit. OverLimit compares by value, while NoLimit keeps
 * Object's identity equality, so NoLimit checks depend on using INSTANCE.
 */
package account.status;

public abstract class CreditLimitState {

    public static final class NoLimit extends CreditLimitState {
        public static final NoLimit INSTANCE = new NoLimit();
    }

    public static final class OverLimit extends CreditLimitState {
        public final double creditLimit;

        public OverLimit(double creditLimit) {
            this.creditLimit = creditLimit;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OverLimit)) {
                return false;
            }
            // Double.compare makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which matches
            // the bit-based hashCode.
            return Double.compare(this.creditLimit, ((OverLimit) obj).creditLimit) == 0;
        }

        @Override
        public final int hashCode() {
            long doubleToLongBits = Double.doubleToLongBits(this.creditLimit);
            return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
        }

        @Override
        public final String toString() {
            return "OverLimit(creditLimit=" + this.creditLimit + ")";
        }
    }
}
