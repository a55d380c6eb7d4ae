/*
 * Suspend-style step that takes bank details and resumes with a converted BankDetails value.
 */
package app.directdebit2;

import app.account.model.DirectDebit;

import kotlin.coroutines.Continuation;

public interface StatusConverter {

    Object convert(DirectDebit.BankDetails bankDetails, Continuation<? super DirectDebit.BankDetails> continuation);
}
