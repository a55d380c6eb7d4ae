/*
 * Three-argument suspend function that pairs a result list with the query text. invoke builds a
 * fresh instance for each call, stores both values and runs invokeSuspend at once. That call
 * finishes without suspending and returns a kotlin Pair.
 */
package smartsearch;

import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "jaja.co.uk.presentation.screens.smartsearch.smartSearch.SmartSearchViewModel$searchState$1", f = "SmartSearchViewModel.kt", l = {}, m = "invokeSuspend")
public final class SearchStateContinuation extends SuspendLambda
  implements Function3 {

  public List results;

  public String query;

  public SearchStateContinuation(int arity, Continuation continuation) {
    super(arity, continuation);
  }

  @Override
  public final Object invoke(Object results, Object query, Object continuation) {
    SearchStateContinuation searchStateContinuation = new SearchStateContinuation(3, (Continuation) continuation);
    searchStateContinuation.results = (List) results;
    searchStateContinuation.query = (String) query;
    return searchStateContinuation.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object resultValue) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(resultValue);

    List results = this.results;
    String query = this.query;
    // The order is swapped: arguments arrive as (results, query) but the pair is (query, results),
    // so consumers read first as the query.
    return new Pair<>(query, results);
  }
}
