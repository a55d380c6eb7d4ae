/*
 * Reports the enabled and logged-in flags synchronously, and fetches status or refreshes state
 * from a string through suspend-style calls.
 */
package app.auth2;

import kotlin.coroutines.Continuation;

public interface AuthStateProvider {
   Object fetchStatus(Continuation continuation);

   Boolean isEnabled();

   Boolean isLoggedIn();

   Object refreshState(String value, Continuation continuation);
}
