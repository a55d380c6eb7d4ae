/*
 * Suspend-style exchange of four strings, completing its continuation with a Result typed over an
 * AttemptLimit subtype and a String.
 */
package app.auth2;

import app.limit.AttemptLimit;
import app.result.Result;

import kotlin.coroutines.Continuation;

public interface AuthTokenExchanger {
   Object exchange(String first, String second, String third, String fourth, Continuation<? super Result<? extends AttemptLimit, String>> continuation);
}
