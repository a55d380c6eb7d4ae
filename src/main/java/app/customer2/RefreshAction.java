/*
 * Implements SessionCloser.close by running Initializer.initialize and discarding whatever value
 * it produces.
 */
package app.customer2;

import app.customer.SessionCloser;
import app.session.Initializer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Runs the {@link Initializer} and completes with {@link Unit}.
 */
public final class RefreshAction implements SessionCloser {

  public final Initializer source;

    public RefreshAction(Initializer source) {
        this.source = source;
    }

  @Override
  public final Object close(Continuation<? super Unit> $completion) {
    Object result = source.initialize($completion);
    // A suspension marker must be returned as is so that the caller waits; any other result is
    // replaced by Unit.
    return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }
}
