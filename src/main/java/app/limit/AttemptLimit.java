/*
 * Attempt-limit states as nested subclasses. Six stateless variants each expose one shared
 * instance field, while LimitOfAttemptsTimed carries a duration and compares by value. The
 * stateless variants do not override equals, so compare them with instanceof or against their
 * instance.
 */
package app.limit;

public abstract class AttemptLimit {

    public static final class Blocked extends AttemptLimit {
        public static final AttemptLimit.Blocked instance = new AttemptLimit.Blocked();
    }

    public static final class Disabled extends AttemptLimit {
        public static final AttemptLimit.Disabled instance = new AttemptLimit.Disabled();
    }

    public static final class Exhausted extends AttemptLimit {
        public static final AttemptLimit.Exhausted instance = new AttemptLimit.Exhausted();
    }

    public static final class Manual extends AttemptLimit {
        public static final AttemptLimit.Manual instance = new AttemptLimit.Manual();
    }

    public static final class LimitOfAttemptsTimed extends AttemptLimit {
        /**
         * Its unit is not fixed here; two instances are equal only when the values match exactly.
         */
        public final long limitDuration;

        public LimitOfAttemptsTimed(long limitDuration) {
            this.limitDuration = limitDuration;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AttemptLimit.LimitOfAttemptsTimed)) {
                return false;
            }
            AttemptLimit.LimitOfAttemptsTimed other = (AttemptLimit.LimitOfAttemptsTimed) o;
            return limitDuration == other.limitDuration;
        }

        @Override
        public final int hashCode() {
            long value = limitDuration;
            // Folds the long into an int: 0x1_0000_0001 XOR 1 is 0x1_0000_0000, whose low 32 bits
            // are 0, so the hash is 0.
            return (int) (value ^ value >>> 32);
        }

        @Override
        public final String toString() {
            return "LimitOfAttemptsTimed(limitDuration=" + limitDuration + ")";
        }
    }

    public static final class Permanent extends AttemptLimit {
        public static final AttemptLimit.Permanent instance = new AttemptLimit.Permanent();
    }

    public static final class Unlimited extends AttemptLimit {
        public static final AttemptLimit.Unlimited instance = new AttemptLimit.Unlimited();
    }
}
