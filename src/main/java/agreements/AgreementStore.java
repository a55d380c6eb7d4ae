/*
 * Contract for a suspending save of an agreement identified by id, completing with Unit.
 */
package agreements;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AgreementStore {

    Object save(String id, Continuation<? super Unit> continuation);
}
