package app.session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RemoteApi {
    /**
     * Both calls suspend; saveCredentials takes two string arguments before the continuation.
     */
    Object saveCredentials(String str, String str2, Continuation<? super Unit> continuation);

    Object saveSession(String str, Continuation<? super Unit> continuation);
}
