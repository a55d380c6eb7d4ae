/*
 * Contract for a map-like type: a Map view, its key set, and an entry check whose values are Long.
 */
package app.model;

import java.util.Map;
import java.util.Set;

public interface MultiMap {
    Map asMap();

    boolean containsEntry(Object key, Long value);

    Set keySet();
}
