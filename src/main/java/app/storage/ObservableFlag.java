/*
 * Exposes a Boolean value as a Flow that callers can collect.
 */
package app.storage;

import kotlinx.coroutines.flow.Flow;

public interface ObservableFlag {

    Flow<Boolean> observe();
}
