/*
 * Suspend-style check that resumes the given continuation with a Boolean.
 */
package app.directdebit2;

import kotlin.coroutines.Continuation;

public interface PermissionChecker {

    Object check(Continuation<? super Boolean> continuation);
}
