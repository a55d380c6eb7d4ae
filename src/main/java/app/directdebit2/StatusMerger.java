/*
 * Suspend-style step that combines bank details and an amount option into one DirectDebit.
 */
package app.directdebit2;

import app.account.model.DirectDebit;

import kotlin.coroutines.Continuation;

public interface StatusMerger {

    Object merge(DirectDebit.BankDetails bankDetails, DirectDebit.AmountOption amountOption, Continuation<? super DirectDebit> continuation);
}
