/*
 * Builds a Labelled store either from a single string or from a map of string keys to string
 * values.
 */
package app.data.store;

import app.chat.storage.Labelled;

import java.util.Map;

public interface StoreFactory {
    Labelled createStore(String str);

    Labelled createStoreFromMap(Map<String, String> map);
}
