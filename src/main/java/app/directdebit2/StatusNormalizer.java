/*
 * Suspend-style step that takes an amount option and resumes with a normalized AmountOption.
 */
package app.directdebit2;

import app.account.model.DirectDebit;

import kotlin.coroutines.Continuation;

public interface StatusNormalizer {

    Object normalize(DirectDebit.AmountOption amountOption, Continuation<? super DirectDebit.AmountOption> continuation);
}
