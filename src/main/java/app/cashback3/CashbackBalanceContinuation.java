/*
 * Suspend-state holder for the cashback balance fetch: it keeps the resume label, the last result
 * and spilled locals (interactor, flag, amount) between suspension points, and re-enters
 * fetchBalance when resumed.
 */
package app.cashback3;

import dorrerio.FeatureFlag;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jaja.co.uk.domain.usecase.cashback.impl.CashbackBalanceInteractorImpl", f = "CashbackBalanceInteractorImpl.kt", l = {30, 34}, m = "fetchCashbackBalance")
public final class CashbackBalanceContinuation extends ContinuationImpl {
    public CashbackBalanceInteractorImpl tmpInteractor;
    public FeatureFlag tmpFlag;
    public double tmpAmount;
    public int label;
    public Object result;
    public final CashbackBalanceInteractorImpl interactor;

    public CashbackBalanceContinuation(CashbackBalanceInteractorImpl $receiver, Continuation<? super CashbackBalanceContinuation> $completion) {
        super((Continuation) $completion);
        this.interactor = $receiver;
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tags the label as a resumption, the Kotlin coroutine convention by
        // which the suspend function recognises its own continuation and continues from the saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return CashbackBalanceInteractorImpl.fetchBalance(this.interactor, null, this);
    }
}
