/*
 * Bundles the five collaborators that a repayment flow uses, each assigned once in the
 * constructor. The constructor takes its arguments in an order that differs from the field order.
 */
package app.domain.flows;

import agreement.cardactivity.AgreementStateInteractor;

import dorrerio.AccountState;
import app.card.action.CardActionHandler;
import dispatchers.DispatcherProvider;

/**
 * Field names do not match types: clock holds the DispatcherProvider and settings the
 * RepaymentStatusSource.
 */
public final class RepaymentDependencies {
    public final AgreementStateInteractor gateway;
    public final AccountState cardStore;
    public final DispatcherProvider clock;
    public final CardActionHandler paymentStore;
    public final RepaymentStatusSource settings;

    /**
     * Parameters come in the order interactor, action handler, account state, status source,
     * dispatcher provider. Because every type differs, a call that passes them in the wrong order
     * fails to compile.
     */
    public RepaymentDependencies(AgreementStateInteractor agreementStateInteractor, CardActionHandler cardActionHandler, AccountState accountState, RepaymentStatusSource repaymentStatusSource, DispatcherProvider analyticsTracker) {
        this.gateway = agreementStateInteractor;
        this.paymentStore = cardActionHandler;
        this.cardStore = accountState;
        this.settings = repaymentStatusSource;
        this.clock = analyticsTracker;
    }
}
