/*
 * Header collection that can be read by name and changed by appending one value or many values
 * under a name, or by clearing it.
 */
package app.http;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface MutableHeaders {
    List<String> getAll(String name);

    Set<String> names();

    boolean isEmpty();

    Set<Map.Entry<String, List<String>>> entries();

    void append(String name, String value);

    void appendAll(String name, Iterable<String> values);

    void clear();
}
