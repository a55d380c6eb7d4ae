/*
 * Read-only view of HTTP-style headers, where each name maps to a list of values. It offers lookup
 * by name, listings, an emptiness check and a flag for case-insensitive names.
 */
package app.http;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface Headers {
    String get(String name);

    List<String> getAll(String name);

    Set<String> names();

    boolean isEmpty();

    Set<Map.Entry<String, List<String>>> entries();

    void forEach(Function2<? super String, ? super List<String>, Unit> function2);

    boolean isCaseInsensitive();

    /**
     * HeadersDefaults.forEach gives implementations a ready-made forEach: it walks entries() in
     * that set's iteration order and calls body once per name with the name's whole value list.
     */
    public final class HeadersDefaults {
        public static void forEach(Headers _this, Function2<? super String, ? super List<String>, Unit> body) {
            Set<Map.Entry<String, List<String>>> entries = _this.entries();
            for (Map.Entry<String, List<String>> entry : entries) {
                String key = entry.getKey();
                List<String> value = entry.getValue();
                body.invoke(key, value);
            }
        }
    }

}
