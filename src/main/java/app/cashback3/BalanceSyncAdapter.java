/*
 * Adapts the cashback API to DoubleSink: each submitted amount is passed straight to
 * transferCashback.
 */
package app.cashback3;

import repository.CashbackApi;

import app.cashback2.DoubleSink;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BalanceSyncAdapter implements DoubleSink {

    public final CashbackApi source;

    public BalanceSyncAdapter(CashbackApi source) {
        this.source = source;
    }


    @Override
    public final Object submit(double value, Continuation<? super Unit> continuation) {
        Object result = this.source.transferCashback(value, continuation);
        // Relays the suspension marker so the caller suspends; otherwise the API's return value is
        // dropped and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
