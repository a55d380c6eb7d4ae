/*
 * Suspending callback that takes a double and completes with Unit.
 */
package app.cashback2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DoubleSink {
    public Object submit(double value, Continuation<? super Unit> continuation);
}
