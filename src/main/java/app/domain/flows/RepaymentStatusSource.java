/*
 * Streams the next repayment as a Flow and offers a suspend refresh that resumes with Unit.
 */
package app.domain.flows;

import app.account.model.NextRepayment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface RepaymentStatusSource {

    Flow<NextRepayment> observe();

    Object refresh(Continuation<? super Unit> continuation);
}
