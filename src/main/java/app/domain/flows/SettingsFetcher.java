/*
 * Suspend-style fetch that resumes with the repayment info.
 */
package app.domain.flows;

import app.account.model.RepaymentInfo;

import kotlin.coroutines.Continuation;

public interface SettingsFetcher {

    Object fetch(Continuation<? super RepaymentInfo> continuation);
}
