/*
 * Contract for a suspending load that resolves to an IP address.
 */
package app.loading;

import app.account.model.IPAddress;

import kotlin.coroutines.Continuation;

public interface SuspendLoader {
    Object load(Continuation<? super IPAddress> continuation);
}
