/*
 * Kotlin suspending one-shot fetch that completes with a Result typed over a list of
 * AccountTransaction and Unit.
 */
package domain.sync;

import account.timeline.AccountTransaction;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.result.Result;

public interface ItemFetcher {
    Object fetchItems(Continuation<? super Result<? extends List<AccountTransaction>, Unit>> continuation);
}
