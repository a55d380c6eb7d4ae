package client;

import java.util.Map;

public interface ClientCallbacks {
    void onStart(String str);

    void onHeaders(Map<String, ? extends Object> map);

    /**
     * Suspends, so it may return the suspended marker before completing.
     */
    Object handle(String str, boolean z, HandleContinuation continuation);

    void onError(String str);
}
