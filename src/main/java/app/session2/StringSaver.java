/*
 * Suspend-style save of one string, completing its continuation with Unit.
 */
package app.session2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StringSaver {
   Object save(String value, Continuation<? super Unit> continuation);
}
