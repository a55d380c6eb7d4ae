/*
 * Suspend-style removal of duplicates that takes an int count and completes with Unit.
 */
package app.search3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SearchCleanup {
   Object removeDuplicates(int count, Continuation<? super Unit> continuation);
}
