/*
 * Contract that builds TransactionDetails from an account transaction, a string and two flags.
 */
package app.di17;

import app.payment.TransactionDetails;

import account.timeline.AccountTransaction;

public interface FlowFactory {
    TransactionDetails createFlow(AccountTransaction accountTransaction, String str, boolean z, boolean z2);
}
