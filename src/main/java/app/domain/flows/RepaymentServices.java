/*
 * Holds a card action handler as paymentGateway, an account state as cardStore and an agreement
 * holder as notifier. All three are set in the constructor from arguments given in a different
 * order.
 */
package app.domain.flows;

import agreements.AgreementHolder;

import dorrerio.AccountState;
import app.card.action.CardActionHandler;

public final class RepaymentServices {
    public final AccountState cardStore;
    public final AgreementHolder notifier;
    public final CardActionHandler paymentGateway;

    public RepaymentServices(CardActionHandler cardActionHandler, AccountState accountState, AgreementHolder agreementHolder) {
        this.paymentGateway = cardActionHandler;
        this.cardStore = accountState;
        this.notifier = agreementHolder;
    }
}
