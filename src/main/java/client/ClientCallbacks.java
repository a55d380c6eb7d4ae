/*
 * Callback set with start, headers, error and email hooks, plus one suspending handle method that
 * takes a string and a flag.
 */
package client;

import java.util.Map;

public interface ClientCallbacks {
    void onStart(String str);

    void onHeaders(Map<String, ? extends Object> map);

    Object handle(String str, boolean z, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    void onError(String str);

    void saveEmail(String str);
}
