/*
 * Bundles feature toggles, stored as cardStore, with an agreement holder, stored as notifier; both
 * are set once in the constructor.
 */
package app.domain.flows;

import agreements.AgreementHolder;

import dorrerio.FeatureToggles;

public final class RepaymentCardServices {
    public final FeatureToggles cardStore;
    public final AgreementHolder notifier;

    public RepaymentCardServices(FeatureToggles featureToggles, AgreementHolder agreementHolder) {
        this.cardStore = featureToggles;
        this.notifier = agreementHolder;
    }
}
