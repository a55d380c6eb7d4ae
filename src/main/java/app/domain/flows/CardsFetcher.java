/*
 * Suspend-style fetch that resumes with the received repayments.
 */
package app.domain.flows;

import app.account.model.ReceivedRepayments;

import kotlin.coroutines.Continuation;

public interface CardsFetcher {

    Object fetch(Continuation<? super ReceivedRepayments> continuation);
}
