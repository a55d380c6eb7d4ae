/*
 * String storage with a suspend load that resumes with a String and a suspend save that takes two
 * strings.
 */
package app.storage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Storage {

    Object load(String str, Continuation<? super String> continuation);

    Object save(String str, String str2, Continuation<? super Unit> continuation);
}
