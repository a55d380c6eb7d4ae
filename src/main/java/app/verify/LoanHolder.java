/*
 * Holds a FeatureToggles instance under the loan field.
 */
package app.verify;

import dorrerio.FeatureToggles;

public final class LoanHolder {
    public final FeatureToggles loan;

    public LoanHolder(FeatureToggles policy) {
        this.loan = policy;
    }
}
