/*
 * Three-argument suspend function that returns true when the ValueHolder carries a non-null value
 * or the query has at least one character. invoke builds a fresh instance for each call, fills in
 * query and resultHolder, and runs invokeSuspend at once, which finishes without suspending.
 */
package smartsearch;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "jaja.co.uk.presentation.screens.smartsearch.smartSearch.SmartSearchViewModel$shouldPresentClearAction$1", f = "SmartSearchViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearActionContinuation extends SuspendLambda
  implements Function3 {

  public String query;

  public ValueHolder resultHolder;

  public ClearActionContinuation(int arity, Continuation continuation) {
    super(arity, continuation);
  }

  @Override
  public final Object invoke(Object query,
                             Object resultHolder,
                             Object continuation) {
    ClearActionContinuation clearActionContinuation = new ClearActionContinuation(3, (Continuation) continuation);
    clearActionContinuation.query = (String) query;
    clearActionContinuation.resultHolder = (ValueHolder) resultHolder;
    return clearActionContinuation.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object resultValue) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if resultValue is a failed Result; invoke passes Unit, so this only matters for
    // other callers.
    ResultKt.throwOnFailure(resultValue);

    String query = this.query;

    // E.g. query "" with a null held value gives false, while query "a" or any non-null value
    // gives true; a null query counts as empty, but resultHolder itself must not be null.
    return resultHolder.value != null || (query != null && query.length() > 0);
  }
}
