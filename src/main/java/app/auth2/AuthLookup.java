/*
 * Suspend-style lookup of a string, completing with a Result typed over TokenForScope and Unit.
 */
package app.auth2;

import app.auth.keycloak.TokenForScope;
import app.result.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AuthLookup {
   Object lookup(String value, Continuation<? super Result<TokenForScope, Unit>> continuation);
}
